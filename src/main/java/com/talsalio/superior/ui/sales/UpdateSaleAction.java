/*
 * Background action that writes a new date on the receipt named by BackEntryFragment's static
 * receiptNo. It reads the fragment's context, so onCreateView must have run first.
 */
package com.talsalio.superior.ui.sales;

import com.talsalio.superior.db.Local_Db;

import io.reactivex.functions.Action;

class UpdateSaleAction implements Action {
        final BackEntryFragment fragment;
        final String saleDate;

        UpdateSaleAction(BackEntryFragment fragment, String saleDate) {
            this.fragment = fragment;
            this.saleDate = saleDate;
        }

        public void run() throws Exception {
            Local_Db.getInstance(this.fragment.context).getReceiptDao().updateReceiptDate(this.saleDate, BackEntryFragment.receiptNo);
        }
    }
