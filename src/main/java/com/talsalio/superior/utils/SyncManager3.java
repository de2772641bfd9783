/*
 * Pulls the business's data from the server and stores it locally: business details go into Prefs,
 * and products with their variations, categories, locations, customers, stock, suppliers and
 * expense types go into Local_Db. init must run first, because it sets the static API service,
 * executor and context that syncAll and startSync read. syncAll makes eight calls in a fixed
 * order, each in its own try block, and returns one status letter for each call that got a
 * response. startSync hands a SyncRunnable built on this instance to the executor.
 */
package com.talsalio.superior.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.BusinessDetails;
import com.talsalio.superior.models.MyStock;
import com.talsalio.superior.models.ProductVariation;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.models.Stock;
import com.talsalio.superior.models.Supplier;
import com.talsalio.superior.models.Variants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.Response;

public class SyncManager3 {

    /**
     * Set at the start of each syncAll run; null before the first run.
     */
    private Local_Db db;
    public static SyncManager3 instance;
    /**
     * Static and replaced on every init call, so the single instance always uses the latest
     * service, executor and context.
     */
    @SuppressLint("StaticFieldLeak")
    private static SuperiorApi apiService;
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    private static Executor executor;

    /**
     * Calling this directly skips init and leaves the static fields unset; only init fills them.
     */
    public SyncManager3() {

    }

    /**
     * The static fields are overwritten on every call, but the instance is created only on the
     * first call, so a second init with another service changes what the existing instance uses.
     */
    public static SyncManager3 init(SuperiorApi service, Executor exec, Context ctx) {
        appContext = ctx;
        apiService = service;
        executor = exec;
        if (instance == null) {
            instance = new SyncManager3();
        }
        return instance;
    }

    /**
     * Each request runs with execute(), which blocks, so this must run off the main thread. Every
     * step adds "S" on a successful response and "E" otherwise. An IOException adds nothing, so
     * the list can be shorter than eight and positions do not map to steps. Pulls started together
     * (the dashboard's first sync and its empty-products check) run one after the other.
     */
    public synchronized ArrayList<String> syncAll(){
        // Example: if the products call throws IOException, categories answers 500 and the rest
        // succeed, the result is S, E, S, S, S, S, S. That is seven entries, with E in second
        // place although the third call failed.
        ArrayList<String> statuses = new ArrayList<>();
        // Read once, and the same token goes to all eight calls, so a token changed during the run
        // is not picked up.
        String token = new TokenProvider().getToken(appContext);
        db = Local_Db.getInstance(appContext);

        try {
            // Each block catches only IOException. Any other exception leaves syncAll at once,
            // skips the later calls and discards the statuses gathered so far.
            Response<BusinessDetails> response = apiService.getBusinessDetails(token).execute();
            if (response.isSuccessful()){
                BusinessDetails businessDetails = response.body();
                // The name is stored as returned. A null motto, phone, email or kraPin is stored
                // as "", which the Prefs getters also return for a missing key.
                Prefs.setBusinessFullName(appContext, businessDetails.getName());
                Prefs.setDesc(appContext, businessDetails.getMotto() == null ? "" : businessDetails.getMotto());
                Prefs.setPhone(appContext, businessDetails.getPhone() == null ? "" : businessDetails.getPhone());
                Prefs.setEmail(appContext, businessDetails.getEmail() == null ? "" : businessDetails.getEmail());
                String kraPin = (businessDetails.getKraPin() != null) ? businessDetails.getKraPin() : "";
                Prefs.setKraPin(appContext, kraPin);

                Log.e("Success BusinessDetails", "businessDetails:" + Prefs.getBusinessName(appContext));
                statuses.add("S");
            } else {
                Log.e("Failed", "BusinessDetails: " + response.code());
                statuses.add("E");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            Response<List<Products>> productsResponse = apiService.getProducts(token).execute();
            if (productsResponse.isSuccessful()){
                List<Products> products = productsResponse.body();
                Log.e("Product ", "Fetched successfully");
                ProductImageManager imageManager = new ProductImageManager(appContext);
                // Starts the image downloads asynchronously before the insert below, so they run
                // independently of it.
                imageManager.cacheProducts(products);

                // Products are inserted first, then each variant becomes its own ProductVariation
                // row keyed by the product id.
                db.getProductDao().insertProducts(products);

                for (Products product:products) {
                    for (Variants variations: product.getVariants()) {
                        // Null prices become "0". For example, a variant with no purchase price
                        // and a retail price of "120" is stored with purchase "0" and retail
                        // "120".
                        String purchase_price = variations.getPurchasePrice() == null ? "0" : variations.getPurchasePrice();
                        String retail_price = variations.getRetailPrice() == null ? "0" : variations.getRetailPrice();
                        String base_selling_price = variations.getBaseSellingPrice() == null ? "0" : variations.getBaseSellingPrice();
                        ProductVariation posVariations = new ProductVariation(variations.getVariationId(), product.getId(), variations.getVariationName(), purchase_price, retail_price, base_selling_price);
                        db.getProductVariationDao().insertVariation(posVariations);
                    }
                }
                statuses.add("S");
            } else {
                statuses.add("E");
                Log.e("failed", "products: "+ productsResponse.code());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            Response categoriesResponse = apiService.getCategoriesList(token).execute();
            if (categoriesResponse.isSuccessful()){
                // The response is raw, so the body goes to the DAO as an unchecked List.
                db.getCategoryDao().insertCategories((List) categoriesResponse.body());
                Log.e("success", "categoriesResponse: ");
                statuses.add("S");
            } else {
                Log.e("failed", "categoriesResponse: "+ categoriesResponse.code());
                statuses.add("E");
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            Response locationsResponse = apiService.getLocations(token).execute();
            if (locationsResponse.isSuccessful()){
                db.getLocationDao().insertAll((List) locationsResponse.body());
                Log.e("success", "locationResponse: ");
                statuses.add("S");
            } else {
                Log.e("failed", "locationResponse: "+ locationsResponse.code());
                statuses.add("E");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            Response customersResponse = apiService.getCustomers(token).execute();
            if (customersResponse.isSuccessful()){
                db.getCustomerDao().insertAll((List) customersResponse.body());
                Log.e("success", "customer response: ");
                statuses.add("S");
            } else {
                Log.e("failed", "customer response: "+ customersResponse.code());
                statuses.add("E");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            Response<List<MyStock>> stockResponse = apiService.getStock(token).execute();
            if (stockResponse.isSuccessful()){
                List<MyStock> myStock = stockResponse.body();
                List<Stock> localStock= new ArrayList<>();
                for(MyStock stock: myStock) {
                    // The total is rounded to the nearest int, so 12.6 becomes 13 and 12.4 becomes
                    // 12.
                    int total =Math.round(Float.valueOf(stock.getTotal()));
                    Stock row = new Stock(stock.getProduct().getId(), total, stock.getMinimumRequired());
                    // The product's row from an earlier pull is replaced, not joined by a second one.
                    Stock stored = db.getStockDao().getByProductId(row.getProduct());
                    if (stored != null) row.setId(stored.getId());
                    localStock.add(row);
                }
                // All stock rows are written in one insertAll after the loop, so an exception
                // inside the loop stores none of them.
                db.getStockDao().insertAll(localStock);
                Log.e("Success", "StocksSuccess: ");
                statuses.add("S");
            } else {
                Log.e("Failed", "StocksFailed: "+ stockResponse.code());
                statuses.add("E");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            Response<List<Supplier>> suppliers = apiService.getSuppliers(token).execute();
            if (suppliers.isSuccessful()){
                List<Supplier> supplierList = suppliers.body();
                for (Supplier supplier: supplierList){
                    // Each supplier is rebuilt from only its id, name, address, phone and email,
                    // then inserted one at a time.
                    Supplier supplier1 = new Supplier(supplier.getId(), supplier.getName(), supplier.getAddress(), supplier.getPhone(), supplier.getEmail());
                    db.getSupplierDao().insert(supplier1);
                }
                // Added only after every insert has run, so S covers the whole block.
                statuses.add("S");
                Log.e("Success", "Supplier Success: ");
            } else {
                statuses.add("E");
                Log.e("Failed", "Supplier: "+ suppliers.code());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            Response expenseTypes = apiService.getExpenseTypes(token).execute();
            if (expenseTypes.isSuccessful()){
                db.getExpenseTypeDao().insertAll((List) expenseTypes.body());
                Log.e("Success", "expenseTypes: ");
                statuses.add("S");
            } else {
                Log.e("Failed", "expenseTypes: "+ expenseTypes.code());
                statuses.add("E");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
       // Callers receive only the letters, not which call each one belongs to.
       return statuses;
    }

    public void startSync(){
        // Throws NullPointerException if init has not run, since only init sets executor; the
        // runnable runs on whatever thread the executor supplies.
        executor.execute(new SyncRunnable(this));
    }

}
