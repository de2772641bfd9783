/*
 * Save button handler that runs AddProductItemGroup.saveItemGroup, so each tap validates the form
 * again.
 */
package com.talsalio.superior.ui.products.itemgroup;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
   final AddProductItemGroup activity;
   SaveClickListener(AddProductItemGroup activity){

       this.activity=activity;
    }

    @Override
    public void onClick(View view) {

        activity.saveItemGroup();
    }



}
