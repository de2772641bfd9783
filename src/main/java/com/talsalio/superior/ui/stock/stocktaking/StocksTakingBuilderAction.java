/*
 * Builds and stores the stock-taking rows for a new count at the screen's chosen location. A
 * product with no variations gets one row with the variant "none". Otherwise the product gets one
 * row per variation, named with the product name followed by the variation name in brackets.
 * Quantities and flags start at 0, and all rows are inserted in a single insertAll call after the
 * loop.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.ProductVariation;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.models.StocksTaking;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

class StocksTakingBuilderAction implements Action {

    final StockTaking taking;
    final List products;
    StocksTakingBuilderAction(StockTaking taking, List products) {
        this.taking = taking;
        this.products = products;
    }

    // One entry per product, or one entry per variation when the product has variations.
    @Override
    public void run() throws Exception {
        List<StocksTaking> items = new ArrayList<>();
        // Ids rise by one for each variation row and by one more for each product. A product with
        // two variations takes 1 and 2, and the next product starts at 4; a plain product then
        // takes 4, and the one after it starts at 5.
        int id = 1;

        for (Products product : (List<Products>) products ) {
            // Queries the variations once per product inside run, which the caller schedules off
            // the main thread.
            List<ProductVariation> variations = Local_Db.getInstance(taking.context).getProductVariationDao().findVariations(product.getId());

            if( variations.isEmpty() ){
                items.add( new StocksTaking(id, product.getName(), product.getId(), "none",0,0,0, taking.location.getId()) );

            }else {

                for ( ProductVariation variation:variations ) {
                    String varName = product.getName() +" -("+variation.getVariationName()+")";
                    items.add( new StocksTaking(id, varName, product.getId(), variation.getVariationId(),0,0,0,taking.location.getId()) );
                    id++;
                }
            }
            id++;
        }
        Local_Db.getInstance(taking.context).getStocksTakingDao().insertAll(items);
    }
}
