package com.talsalio.superior.ui.sales;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.models.ReceiptParticular;
import com.talsalio.superior.utils.Prefs;

import e.b.d.a_2;

/**
 * Writes a receipt line built from the edited particular's id, the given product and the current
 * location. Units and price are stored as the raw field text, which is read when run, not when
 * built.
 */
class ReceiptInsertAction implements a_2 {
    final EditSaleFragment host;
    final Products product;

    ReceiptInsertAction(EditSaleFragment editSaleFragment, Products product) {
        this.host = editSaleFragment;
        this.product = product;
    }

    @Override
    public void run() throws Exception {
        Local_Db.getInstance(EditSaleFragment.context).getLocationDao().a(new ReceiptParticular(EditSaleFragment.particular.getId(),
                product.getId(), Prefs.getLocationId(EditSaleFragment.context), host.amountInput.getText().toString(),
                host.costInput.getText().toString(), EditSaleFragment.receiptNo, host.remark, host.reference));

    }
}
