/*
 * Background thread that deletes one receipt particular from the local database, taking the id and
 * the adapter's context from the listener that started it.
 */
package com.talsalio.superior.ui.sales;

import com.talsalio.superior.db.Local_Db;

class DeleteSaleThread extends Thread {
    final DeleteConfirmListener source;

    DeleteSaleThread(DeleteConfirmListener source) {
        this.source = source;
    }

    @Override
    public void run() {
        Local_Db
                .getInstance(source.adapter.context)
                .getReceiptParticularDao()
                .deleteParticular(source.particularId);
    }
}
