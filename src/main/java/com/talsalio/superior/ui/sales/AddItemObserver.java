package com.talsalio.superior.ui.sales;

import e.b.b.b_2;
import e.b.c_2;

/**
 * Once the product lookup completes, applies the product only when both the units and price fields
 * hold text. Otherwise it asks for them.
 */
class AddItemObserver implements c_2 {
    final EditSaleFragment owner;
    AddItemObserver(EditSaleFragment editSaleFragment) {
        owner = editSaleFragment;
    }

    @Override
    public void onSubscribe(b_2 d) {

    }

    @Override
    public void onComplete() {
        // Checks only that the fields are non-empty, not that they hold numbers.
        if (!owner.costInput.getText().toString().isEmpty() &&
                !owner.amountInput.getText().toString().isEmpty()) {
            owner.applyProduct(owner.product);
        } else {
            owner.showToast("Please enter Units and price");
        }
    }

    @Override
    public void onError(Throwable e) {
        owner.showToast("Error Occured,Kindly try again");
    }
}
