package com.talsalio.superior.ui.sales;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.db.dao.ReceiptParticularDao;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.models.ReceiptParticular;

import io.reactivex.functions.Action;

/**
 * Writes a receipt line built from the edited particular's id and the given product, keeping the
 * stored line's location and variation. Units and price are stored as the raw field text, which is
 * read when run, not when built.
 */
class ReceiptInsertAction implements Action {
    final EditSaleFragment host;
    final Products product;

    ReceiptInsertAction(EditSaleFragment editSaleFragment, Products product) {
        this.host = editSaleFragment;
        this.product = product;
    }

    @Override
    public void run() throws Exception {
        ReceiptParticularDao dao = Local_Db.getInstance(EditSaleFragment.context).getReceiptParticularDao();
        ReceiptParticular stored = null;
        for (ReceiptParticular line : dao.getParticularsByReceipt(EditSaleFragment.receiptNo)) {
            if (line.getId().equals(EditSaleFragment.particular.getId())) stored = line;
        }
        dao.insertParticular(new ReceiptParticular(EditSaleFragment.particular.getId(),
                product.getId(), stored.getLocation(), host.amountInput.getText().toString(),
                host.costInput.getText().toString(), EditSaleFragment.receiptNo, stored.getVarId(), stored.getVarName()));

    }
}
