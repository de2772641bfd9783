/*
 * Row click handler for ProductsAdapter2. It holds the adapter and the row position from bind
 * time, and on click acts on the product at that position in the adapter's current
 * filteredProducts.
 */
package com.talsalio.superior.ui.products;

import android.content.Intent;
import android.view.View;

class ProductItemActionListener implements View.OnClickListener {
    final ProductsAdapter2 owner;
    final int position;

    ProductItemActionListener(ProductsAdapter2 owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    // "R" selects, "S" deselects, "ForResult" hands the product back to the calling activity,
    // any other mode opens the product details.
    @Override
    public void onClick(View v) {
        switch (owner.mode) {

            case "S":
                owner.itemListener.onProductDeselected(owner.filteredProducts.get(position));

                break;

            case "R":
                owner.itemListener.onProductSelected(owner.filteredProducts.get(position));
                break;

            case "ForResult":
                // getLocationOnScreen fills the pair with the view's on-screen x and y; these go
                // to the receiving activity with the view's size and the tile drawable.
                int[] locationOfViewAsInt = new int[2];
                v.getLocationOnScreen(locationOfViewAsInt);
                // A set sale activity takes precedence over a purchase activity. The drawable
                // passed is whatever the latest bind stored in the adapter.
                if (owner.saleActivity != null) {
                    owner.saleActivity.onProductSelected(owner.filteredProducts.get(position), v.getHeight(), v.getWidth(), locationOfViewAsInt[0], locationOfViewAsInt[1], owner.tileDrawable, owner.context);
                } else if (owner.purchaseActivity != null) {
                    owner.purchaseActivity.returnSelectedProduct(owner.filteredProducts.get(position), v.getHeight(), v.getWidth(), locationOfViewAsInt[0], locationOfViewAsInt[1], owner.tileDrawable, owner.context);

                } else if (owner.transferActivity != null) {
                }
                break;

            default:
                Intent productIntent = new Intent(owner.context, ProductDetailsActivity.class);
                productIntent.putExtra("color", "" + owner.tileColor);
                productIntent.putExtra("product_id", owner.filteredProducts.get(position).getId());
                // The adapter's context need not be an Activity, and starting an activity from
                // another context requires a new task.
                productIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.context.startActivity(productIntent);
                break;
        }
    }
}
