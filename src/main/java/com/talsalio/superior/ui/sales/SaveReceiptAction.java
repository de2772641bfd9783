/*
 * Background action that inserts one new receipt line for the static product into the local
 * database. The line is built from the fragment's amount and cost fields, the location from Prefs,
 * the static saleId, and the variation id and name held in amountText and costText.
 */
package com.talsalio.superior.ui.sales;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.ReceiptParticular;
import com.talsalio.superior.utils.IdGenerator;
import com.talsalio.superior.utils.Prefs;

import io.reactivex.functions.Action;

class SaveReceiptAction implements Action {
        final ProductSaleFragment fragment;

        SaveReceiptAction(ProductSaleFragment fragment) {
            this.fragment = fragment;
        }

        public void run() throws Exception {
            Local_Db.getInstance(ProductSaleFragment.context).getReceiptParticularDao().insertParticular(new ReceiptParticular(IdGenerator.getInstance().generateUniqueId(1), ProductSaleFragment.product.getId(), Prefs.getLocationId(ProductSaleFragment.context), this.fragment.amountField.getText().toString(), this.fragment.costField.getText().toString(), ProductSaleFragment.saleId, this.fragment.amountText, this.fragment.costText));
        }
    }
