/*
 * Pushes locally stored records to the server and then prunes local tables. syncToServer fetches a
 * token and runs postToServer, which posts in a fixed order: new and edited customers, unsynced
 * receipts with their items and payments, orders whose state changed, expenses, credit
 * settlements, fulfilled orders, stock counts, a second pass over fulfilled orders, purchases
 * through postPurchases, and finally deleteSyncedRecords. A successful post marks, deletes or
 * records the local row so it is not sent again, and it adds "S" to the returned list; every
 * caught exception adds "N". getInstance must run first, because it sets the static context,
 * database and API service that the instance methods read, and postedExpenseIds carries expense
 * ids from the posting step to the deletion step within one run.
 */
package com.talsalio.superior.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.db.dao.CreditSettlementDao;
import com.talsalio.superior.db.dao.CustomerDao2;
import com.talsalio.superior.db.dao.ExpensesDao;
import com.talsalio.superior.db.dao.OrderDao;
import com.talsalio.superior.db.dao.OrderItemsDao;
import com.talsalio.superior.db.dao.PurchaseDao;
import com.talsalio.superior.db.dao.ReceiptDao;
import com.talsalio.superior.db.dao.ReturnDao;
import com.talsalio.superior.db.dao.StocksTakingDao;
import com.talsalio.superior.models.CreditSettlement;
import com.talsalio.superior.models.Customer;
import com.talsalio.superior.models.Expense;
import com.talsalio.superior.models.Expenses;
import com.talsalio.superior.models.FullFillOrder;
import com.talsalio.superior.models.ItemsSold;
import com.talsalio.superior.models.NewCustomerSale;
import com.talsalio.superior.models.OrderEntity;
import com.talsalio.superior.models.OrderItems;
import com.talsalio.superior.models.PostOrders;
import com.talsalio.superior.models.Purchase;
import com.talsalio.superior.models.PurchaseItemParticulars;
import com.talsalio.superior.models.PurchaseItemsPost;
import com.talsalio.superior.models.PurchasePayment;
import com.talsalio.superior.models.PurchasePost;
import com.talsalio.superior.models.PurchasePostPayment;
import com.talsalio.superior.models.PurchaseProductsPost;
import com.talsalio.superior.models.ReceiptParticular;
import com.talsalio.superior.models.ReceiptPayment;
import com.talsalio.superior.models.Receipts;
import com.talsalio.superior.models.Returns;
import com.talsalio.superior.models.SalePayment;
import com.talsalio.superior.models.SalesItem;
import com.talsalio.superior.models.StockCount;
import com.talsalio.superior.models.StocksTaking;
import com.talsalio.superior.models.receiptParticulars;
import com.talsalio.superior.models.receiptPayment;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Response;

public class SyncManager2 {
    /**
     * Replaced on every getInstance call, so all users of the singleton share the API service
     * built from the most recent caller's context.
     */
    private static SuperiorApi apiService;
    /**
     * Created once by the first getInstance call and returned on every later call.
     */
    private static SyncManager2 instance = null;
    /**
     * Also replaced on every getInstance call; the instance methods read the database from here.
     */
    private static Local_Db myDb;
    /**
     * Last context passed to getInstance, used for preferences, analytics and tokens.
     */
    private static Context context;
    /**
     * Sent on the customer, order, expense, credit, fulfilment and stock calls, while the sales
     * and purchase calls pass a literal "v1".
     */
    String apiVersion = "v1";
    /**
     * One Bundle lives as long as the instance and each put replaces only its own key, so a logged
     * event also carries any value put by an earlier error.
     */
    Bundle bundle = new Bundle();

    /**
     * Set at the start of each postToServer run from the static context.
     */
    private FirebaseAnalytics analytics;
    /**
     * Ids of the expenses the server accepted in this run; only these may be deleted afterwards.
     */
    private final java.util.Set<String> postedExpenseIds = new java.util.HashSet<>();

    /**
     * Builds the purchase request body. Amounts and quantities are sent as strings, and total is
     * the line's cost (quantity times buying price).
     */
    private static PurchaseItemsPost buildPurchasePost(Purchase p, List<PurchasePayment> pp, List<PurchaseItemParticulars> particulars)
    {
        // Payments are mapped one to one, in their stored order, with the amount turned into a
        // string.
        List<PurchasePostPayment> purchasePostPayments = new ArrayList<>();
        List<PurchaseProductsPost> purchaseProductsPosts = new ArrayList<>();

        for (PurchasePayment payment: pp) {
            purchasePostPayments.add(
                    new PurchasePostPayment(
                            payment.getId(),
                            payment.getType(),
                            String.valueOf(payment.getAmount()),
                            payment.getTransactionId()
                    )
            );
        }

        // Units are stored as a string, parsed as a double, and rounded for the quantity, while
        // the unrounded value feeds the total. For example, units "2.5" at buying price 40 give
        // quantity 3 and total "100.0". A non-numeric string throws NumberFormatException, and
        // nothing in this class catches it, so it ends the postToServer run before
        // deleteSyncedRecords.
        for (PurchaseItemParticulars ppp: particulars) {
            PurchaseProductsPost pp1;
            // A variant id other than none/empty selects the constructor with the variant.
            if (ppp.getVariantId() != null && !ppp.getVariantId().isEmpty() && !ppp.getVariantId().equals("none")) {
                pp1 = new PurchaseProductsPost(
                        ppp.getProductId(),
                        String.valueOf(ppp.getBuyingPrice()),
                        String.valueOf(ppp.getRetailPrice()),
                        String.valueOf(ppp.getWholesalePrice()),
                        ppp.getVariantId(),
                        (int) Math.round(Double.parseDouble(ppp.getUnits())),
                        String.valueOf(ppp.getBuyingPrice() * Double.parseDouble(ppp.getUnits()))
                );
            } else {
                // Taken for a null, empty or "none" variant id.
                pp1 = new PurchaseProductsPost(
                        ppp.getProductId(),
                        String.valueOf(ppp.getBuyingPrice()),
                        String.valueOf(ppp.getRetailPrice()),
                        String.valueOf(ppp.getWholesalePrice()),
                        (int) Math.round(Double.parseDouble(ppp.getUnits())),
                        String.valueOf(ppp.getBuyingPrice() * Double.parseDouble(ppp.getUnits()))
                );
            }

            purchaseProductsPosts.add(pp1);
        }

        // The source is always "Mobile".
        PurchasePost purchasePost = new PurchasePost(
                p.getId(),
                p.getDate(),
                p.getSupplierId(),
                "Mobile",
                purchasePostPayments,
                purchaseProductsPosts
        );

        // Wraps the purchase with its location id, which the purchase body itself does not carry.
        PurchaseItemsPost purchaseItemsPost = new PurchaseItemsPost(purchasePost, p.getLocationId());

        return purchaseItemsPost;
    }

    /**
     * Reads through Local_Db.getInstance with the given context rather than the static myDb, so
     * the static purchase path works without getInstance.
     */
    private static List<PurchaseItemParticulars> loadPurchaseItems(String purchaseId, Context context) {
        return Local_Db.getInstance(context).getPurchaseItemDao().getPurchaseItemsByPurchaseId(purchaseId);
    }

    /**
     * Same pattern as loadPurchaseItems, for the payments of one purchase.
     */
    private static List<PurchasePayment> loadPurchasePayments(String purchaseId, Context context)
    {
        return Local_Db.getInstance(context).getPurchasePaymentDao().getByPurchaseId(purchaseId);
    }

    /**
     * A null variant id selects the four-argument constructor.
     */
    private List<receiptParticulars> convertReceiptParticulars(List<ReceiptParticular> receiptParticulars) {
        List<receiptParticulars> convertedList = new ArrayList<>();

        // An empty variant id passes the null check and takes the five-argument constructor; only
        // the later ItemsSold step treats an empty variant as absent.
        for (ReceiptParticular sourceItem : receiptParticulars) {
            receiptParticulars convertedItem;
            if (sourceItem.getVarId() != null) {
                convertedItem = new receiptParticulars(
                        sourceItem.getUnits(),
                        sourceItem.getPrice(),
                        sourceItem.getProduct(),
                        sourceItem.getLocation(),
                        sourceItem.getVarId()
                );
            } else {
                convertedItem = new receiptParticulars(
                        sourceItem.getUnits(),
                        sourceItem.getPrice(),
                        sourceItem.getProduct(),
                        sourceItem.getLocation()
                );
            }
            convertedList.add(convertedItem);
        }

        return convertedList;
    }

    /**
     * One-to-one copy of type, amount and transaction id, in the original order.
     */
    private List<receiptPayment> convertReceiptPayments(List<ReceiptPayment> originalList) {
        List<receiptPayment> convertedList = new ArrayList<>();

        for (ReceiptPayment sourceItem : originalList) {
            receiptPayment convertedItem = new receiptPayment(sourceItem.getType(), sourceItem.getAmount(), sourceItem.getTransactionId());
            convertedList.add(convertedItem);
        }

        return convertedList;
    }

    /**
     * Sends one purchase synchronously. It returns true only on status 201, and only then marks
     * the local purchase synced. Other 2xx codes, error codes and IOException all return false
     * and leave the row unmarked.
     */
    public static boolean postPurchase(PurchaseItemsPost post, Context context)
    {
        boolean posted = false;

        // The token is fetched on every call, independently of the one syncToServer uses.
        TokenProvider tokenProvider = new TokenProvider();
        String token = tokenProvider.getToken(context);

        Log.e("Purchase ", "Posting starts ....");

        try {
            // Builds its own API service instead of the static one, so this method does not depend
            // on getInstance.
            SuperiorApi apiSvc = RetrofitProvider.getClient(context).create(SuperiorApi.class);

            // execute blocks the calling thread until the server answers or the call fails.
            Response<Void> rs = apiSvc.savePurchaseMultiProduct(
                    token,
                    post,
                    "v1"
            ).execute();

            if (rs.isSuccessful()) {
                if (rs.code() == 201) {
                    posted = true;
                    // Update post status
                    PurchaseDao pp = Local_Db.getInstance(context).getPurchaseDao();

                    // The sync flag is set by the id inside the post body, so it matches the
                    // purchase that was built.
                    pp.updatePurchaseSyncStatus(true, post.getPurchase().getId());

                    Log.e("Purchase ", "Post Status Success " + rs.code() + " " + rs.message());
                    posted = true;
                } else {
                    Log.e("Purchase ", "Post Status Success " + rs.code() + " " + rs.message());
                }
            } else {
                // Reading the error body can itself throw IOException, which lands in the catch
                // below.
                Log.e("Purchase ", "Post Status Error " + rs.code() + " " + rs.errorBody().string());
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            Log.e("Purchase ", "Post Status " + ex.getMessage());
        }

        Log.e("Purchase ", "Posting stops ....");

        return posted;
    }

    /**
     * Static synchronized, so it locks the class, while syncToServer locks the instance. The
     * return value reflects only the last purchase: with three purchases where the first fails and
     * the last succeeds, it returns true, and with no purchases it returns false.
     */
    public static synchronized boolean postPurchases(Context context)
    {
        boolean posted = false;
        List<PurchaseItemParticulars> purchaseItemParticulars = new ArrayList<>();
        List<PurchasePayment> purchasePayments = new ArrayList<>();
        PurchaseDao pp = Local_Db.getInstance(context).getPurchaseDao();
        List<Purchase> purchases = pp
                .getPurchasesByFlags(false, true);

        for (Purchase p: purchases) {
            // The two lists are reused across purchases, so they are cleared first; otherwise
            // earlier purchases' items and payments would be sent with later ones.
            // buildPurchasePost copies them into new lists, so reuse does not leak into a built
            // body.
            purchaseItemParticulars.clear();
            purchasePayments.clear();

            purchaseItemParticulars
                    .addAll(
                            loadPurchaseItems(p.getId(), context)
                    );

            // Load payments here ....
            purchasePayments.addAll(
                    loadPurchasePayments(p.getId(), context)
            );

            // Overwrites the previous result, so only the last purchase decides the return value.
            posted = postPurchase(buildPurchasePost(
                    p,
                    purchasePayments,
                    purchaseItemParticulars
            ), context);
        }

        return posted;
    }

    /**
     * Relies on the static context, myDb and apiService set by getInstance. The returned list
     * holds an "S" per accepted post and an "N" per caught exception, and non-successful responses
     * add nothing, so its length need not match the number of records.
     */
    public ArrayList<String> postToServer(String token)
    {
        analytics = FirebaseAnalytics.getInstance(context);

        ArrayList<String> posted = new ArrayList<>();

        // 1. Customers
        CustomerDao2 custF = myDb.getCustomerDao();
        // Status "N" customers come first, then status "U" ones are appended to the same list.
        List<Customer> customers = custF.search("N");
        customers.addAll(custF.search("U")); // edited customers (UpdateCustomerAction) go up too

        // One try surrounds the whole loop, so the first exception skips every remaining customer
        // and adds a single "N".
        try {
            for (Customer c: customers
                 ) {
                Response<?> resp = apiService.saveCustomer(
                        token,
                        c,
                        apiVersion
                ).execute();

                if (resp.isSuccessful()) {
                    posted.add("S");
                    // Update Customer table
                    c.setStatus("S");
                    custF.update(c);
                }
            }
        } catch (Exception ex) {
            posted.add("N");
        }


        // 2. CustomerSales
        List<SalePayment> pays = new ArrayList<>();
        List<ItemsSold> postedItems = new ArrayList<>();

        ReceiptDao receiptF = myDb.getReceiptDao();

        ArrayList<Receipts> listUnSyncedReceipt = new ArrayList<>();
        ArrayList<Receipts> filteredListUnSyncedReceipts = new ArrayList<>();

        listUnSyncedReceipt
                .addAll(receiptF.findReceiptsBySynchStatus(false));


        SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");
        sdff.format(Calendar.getInstance().getTime());

        // Create distinct sale lists
        for (Receipts r: listUnSyncedReceipt
             ) {
            List<ReceiptParticular> rP = myDb.getReceiptParticularDao().getParticularsByReceipt(r.getId());
            List<ReceiptPayment> rpp = myDb.getReceiptPaymentDao().getAllByReceipt(r.getId());

            if (!rP.isEmpty() && rpp.size() != 0) {
                filteredListUnSyncedReceipts.add(r);
            }
        }

        for (Receipts r: filteredListUnSyncedReceipts) {
            // Each receipt is posted with its own items and payments only
            pays.clear();
            postedItems.clear();

            // Particulars and payments are queried again here because the filter pass above kept
            // only the receipts.
            List<ReceiptParticular> rP = myDb.getReceiptParticularDao().getParticularsByReceipt(r.getId());
            List<ReceiptPayment> rpp = myDb.getReceiptPaymentDao().getAllByReceipt(r.getId());

            List<receiptParticulars> converted = convertReceiptParticulars(rP);
            List<receiptPayment> convertedRpp = convertReceiptPayments(rpp);

            // Populate sold items
            for (receiptParticulars p : converted) {
                ItemsSold its;
                // A non-empty variant id is sent with the item. An empty one uses the constructor
                // without a variant.
                if (p.getVariantId() != null && !p.getVariantId().equals("")) {
                    its = new ItemsSold(p.getUnits(), p.getPrice(), p.getProductId(), p.getVariantId());
                } else {
                    its = new ItemsSold(p.getUnits(), p.getPrice(), p.getProductId());
                }
                postedItems.add(its);
            }

            //Populate payments
            for (receiptPayment rPm: convertedRpp) {
                // Each payment gets a fresh id from IdGenerator on every attempt rather than a
                // stored one, so a retried receipt carries payment ids that differ from its
                // earlier attempt.
                SalePayment sp = new SalePayment(IdGenerator.getInstance().generate(1), rPm.getType(), rPm.getAmount(), rPm.getTransactionId());
                pays.add(sp);
            }

            try {
                SalesItem si;

                String saleId = r.getId();
                String dateOfSale = r.getDate();
                String customerName = r.getCustomer();
                String orderNo = r.getOrderNumber();

                // The SalesItem constructor is chosen by which fields are set: with both customer
                // and order number, this branch is taken; with only an order number, the
                // placeholder-text constructor below is used; otherwise the customer-only or bare
                // constructor is used.
                if (customerName != null && orderNo != null) {
                    si = new SalesItem(saleId, dateOfSale, orderNo, customerName, postedItems, pays);

                    // The location is read from Prefs at post time, not stored with the receipt,
                    // so the receipt goes up with the device's current location.
                    String locationFrom = Prefs.getLocationId(context);

                    NewCustomerSale ncs = new NewCustomerSale(si, locationFrom);

                    Response<?> resp = apiService.createSale(
                            token, ncs, "v1").execute();

                    // On success the flag becomes true, so findReceiptsBySynchStatus(false) no
                    // longer returns this receipt; on failure it stays unsynced and is tried again
                    // next run.
                    if (resp.isSuccessful()) {
                        posted.add("S");

                        // Update sales status
                        myDb.getReceiptDao().updateSynchStatus(true, r.getId());
                        pays.clear();
                        postedItems.clear();
                    } else {
                        Log.e("Customer Sale", "Error " + resp.code() + resp.errorBody().string());
                        bundle.putString("Response_error", resp.code() + resp.errorBody().string());
                        analytics.logEvent("Sale_Response_Error", bundle);
                    }
                } else {
                    if (customerName == null && r.getOrderNumber() != null) {
                        si = new SalesItem(saleId, dateOfSale, orderNo, postedItems, pays, "for the sake of posting order number");
                        String locationFrom = Prefs.getLocationId(context);

                        NewCustomerSale ncs = new NewCustomerSale(si, locationFrom);

                        Response<?> resp = apiService.createSale(
                                token, ncs, "v1").execute();

                        if (resp.isSuccessful()) {
                            posted.add("S");

                            // Update sales status
                            myDb.getReceiptDao().updateSynchStatus(true, r.getId());

                            pays.clear();
                            postedItems.clear();
                        } else {
                            Log.e("Customer Sale", "Error " + resp.code() + resp.errorBody().string());
                            bundle.putString("Response_error", resp.code() + resp.errorBody().string());
                            analytics.logEvent("Sale_Response_Error", bundle);
                        }
                        // Skips the generic post below, so this receipt is not sent a second time.
                        continue;
                    }

                    // Reached when the order number is null; the choice now rests only on whether
                    // a customer name is set.
                    if (customerName == null) {
                        si = new SalesItem(saleId, dateOfSale, postedItems, pays);
                    } else {
                        si = new SalesItem(saleId, dateOfSale, customerName, postedItems, pays);
                    }
                    String locationFrom = Prefs.getLocationId(context);

                    NewCustomerSale ncs = new NewCustomerSale(si, locationFrom);

                    Response<?> resp = apiService.createSale(
                            token, ncs, "v1").execute();

                    if (resp.isSuccessful()) {
                        posted.add("S");

                        // Update sales status
                        myDb.getReceiptDao().updateSynchStatus(true, r.getId());

                        pays.clear();
                        postedItems.clear();
                    } else {
                        Log.e("Customer Sale", "Error " + resp.code() + resp.errorBody().string());
                        bundle.putString("Response_error", resp.code() + resp.errorBody().string());
                        analytics.logEvent("Sale_Response_Error", bundle);
                    }
                }
            } catch (Exception ex) {
                posted.add("N");
                Log.e("Customer Sale", "Error " + ex.getMessage());
                bundle.putString("Sale_Exception", ex.getMessage());
                analytics.logEvent("Customer_Sale_Error", bundle);
            }
        }

        // 2.5 Orders
        OrderDao orderF = myDb.getOrderDao();
        OrderItemsDao fullFillF = myDb.getOrderItemsDao();
        // Every order is loaded; the filter is the stored state check below.
        List<OrderEntity> getOrders = orderF.getAllOrders();
        List<OrderItems> orderItems = new ArrayList<>();
        // OrderEntity has no sync flag: the state last posted is kept per order id, and an order
        // is posted again only when its state has changed since.
        SharedPreferences postedOrders = context.getSharedPreferences("synced_orders", Context.MODE_PRIVATE);

        for (OrderEntity pOrder: getOrders) {
            // An order is skipped when its state equals the one recorded at its last successful
            // post. An order recorded in state X is skipped until its state changes, then sent
            // once and recorded again. A null state throws here, outside the try, and ends the
            // run.
            if (pOrder.getState().equals(postedOrders.getString(pOrder.getId(), null))) continue;
            // The list is reused for every order, so it is cleared before each order's items are
            // loaded.
            orderItems.clear();
            orderItems.addAll(
                    fullFillF.getByOrderId(
                            pOrder.getId()
                    )
            );

            try {
                Response<?> resp = apiService.syncOrders(
                        token,
                        new PostOrders(
                                pOrder.getId(),
                                pOrder.getCustomerId(),
                                pOrder.getDateOfDelivery(),
                                pOrder.getState(),
                                pOrder.getPlacedOn(),
                                orderItems
                        ),
                        apiVersion
                ).execute();

                if (resp.isSuccessful()) {
                    posted.add("S");
                    // The state is recorded only on success, so a failed order is sent again next
                    // run. apply updates the in-memory preferences at once and writes them to disk
                    // in the background.
                    postedOrders.edit().putString(pOrder.getId(), pOrder.getState()).apply();
                }
            } catch (Exception ex) {
                posted.add("N");
            }
        }

        orderItems.clear();

        // 3. Expenses
        ExpensesDao expF = myDb.getExpensesDao();
        // All expenses are loaded with no sync filter, so a row is sent again on each run until
        // deleteSyncedRecords removes it.
        List<Expenses> expenses = expF.getAll();
        // Cleared at the start of each run, so ids from an earlier run cannot make
        // deleteSyncedRecords remove an expense.
        postedExpenseIds.clear();

        // One try surrounds the loop: the first exception skips the remaining expenses, and those
        // are not added to postedExpenseIds, so they are kept.
        try {
            for (Expenses exp: expenses
                 ) {
                Response<?> resp = apiService.saveExpense(
                        token,
                        new Expense(
                                exp.getId(),
                                exp.getDate(),
                                String.valueOf(exp.getAmount()),
                                Prefs.getLocationId(context),
                                exp.getNarration(),
                                exp.getTypeId()
                        ),
                        apiVersion
                ).execute();

                if (resp.isSuccessful()) {
                    posted.add("S");
                    postedExpenseIds.add(exp.getId());
                } else {
                    Log.e("Expense ", "Error " + resp.code() + resp.errorBody().toString());
                }
            }
        } catch (Exception ex) {
            posted.add("N");
            Log.e("Expense ", "Error " + ex.getMessage());
        }

        // 4. CreditSettlements
        CreditSettlementDao creditSettlementF = myDb.getCreditSettlementDao();

        // Every row in the table is sent, and a row leaves the table only when its post succeeds.
        List<CreditSettlement> credits = creditSettlementF.getAllCreditSettlements();
        // As with expenses, one exception ends the whole loop and adds a single "N".
        try {
            for (CreditSettlement credit: credits) {
                Response<?> resp = apiService.submitCreditSettlement(
                        token,
                        credit,
                        apiVersion
                ).execute();

                if (resp.isSuccessful()) {
                    posted.add("S");

                    // update credit settlement: the table holds the unsent ones, so a sent one leaves it
                    creditSettlementF.deleteCreditSettlementById(credit.getId());
                }
            }
        } catch (Exception ex) {
            posted.add("N");
        }

        // 5. Business Email
        try {
            // The email is only computed and logged, and nothing is sent to the server; any
            // exception while reading it adds "N".
            String bizEmail = !Prefs.getEmail(context).isEmpty() ? Prefs.getEmail(context):"None@none.com";
            Log.e("Biz Email","postToServer: " + bizEmail);
        } catch (Exception ex) {
            posted.add("N");
        }

        // 6. Full Filled Orders
        List<FullFillOrder> fullFillOrders = myDb.getFullFillOrderDao().getAll();
        try {
            for(FullFillOrder order: fullFillOrders) {
                Response<?> resp = apiService.fullFillOrder(
                        token,
                        order,
                        apiVersion
                ).execute();

                if (resp.isSuccessful()) {
                    posted.add("S");
                    // A sent fulfilment leaves the table, so it is not sent again.
                    myDb.getFullFillOrderDao().delete(order);
                }
            }
        } catch (Exception ex) {
            posted.add("N");
        }

        // 7. Stocks taking records
        StocksTakingDao stocksTakingF = myDb.getStocksTakingDao();
        // Records come from getByProduct(0) and are converted one by one below.
        List<StocksTaking> stocksTakingRecords = stocksTakingF.getByProduct(0);
        StockCount stockCount;
        List<StockCount> posStocksTakingRecords = new ArrayList<>();


        for (StocksTaking stRecord: stocksTakingRecords) {
            //Convert records
            if (stRecord.getVariantId() != null && !stRecord.getVariantId().equals("none")) {
                stockCount = new StockCount(
                        stRecord.getProductId(),
                        stRecord.getVariantId(),
                        stRecord.getLocation(),
                        String.valueOf(stRecord.getNewQuantity())
                );
            } else {
                stockCount = new StockCount(
                        stRecord.getProductId(),
                        stRecord.getLocation(),
                        String.valueOf(stRecord.getNewQuantity())
                );
            }

            // The try is per record and catches only IOException, so a network failure skips just
            // that record, while other exception types end the run.
            try {
                Response<Void> rsp = apiService.submitStockCount(
                        token,
                        stockCount,
                        apiVersion
                ).execute();

                if (!rsp.isSuccessful()) {
                    Log.e("Stock Count ", "postToServer: Error " + rsp.errorBody().string());
                } else {
                    // The record is marked done with updateDone(1, id) only after the server
                    // accepts the count.
                    stocksTakingF.updateDone(1, stRecord.getId());
                    posted.add("S");
                    Log.e("Stock Count ", "postToServer: Success");
                }

            } catch (IOException ex) {
                posted.add("N");
                Log.e("Stock Count ", "postToServer: Error " + ex.getMessage());
            }
        }

        // Full Filled Orders the first pass could not send, tried once more
        try {
            // Reloaded: the ones sent above have left the table.
            for(FullFillOrder order: myDb.getFullFillOrderDao().getAll()) {
                // If the first pass stopped on an exception partway through, the fulfilments after
                // that point get another attempt here.
                Response<?> resp = apiService.fullFillOrder(
                        token,
                        order,
                        apiVersion
                ).execute();

                if (resp.isSuccessful()) {
                    posted.add("S");
                    // A sent fulfilment leaves the table, so it is not sent again.
                    myDb.getFullFillOrderDao().delete(order);
                }
            }
        } catch (Exception ex) {
            posted.add("N");
        }

        // 8. Purchase
        postPurchases(context);

        //Delete synced records
        deleteSyncedRecords();

        return posted;
    }

    /**
     * Deletes records not dated today according to the device clock. Receipts are filtered by
     * their sync flag as well, expenses by the server having accepted them in this run; returns by
     * date only. Each section swallows its own exception, so one failure doesn't stop the others.
     */
    public void deleteSyncedRecords() {
        // Find current day
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date in yyyy-MM-dd from the device clock, which every query below compares
        // against.
        String stockDate = sdf.format(Calendar.getInstance().getTime());

        // Sales
        ReceiptDao receiptDao = myDb.getReceiptDao();
        List<Receipts> receipts = receiptDao.findReceiptsFiltered(stockDate, true);

        // A failed delete is swallowed and the rows remain, so the next run tries again.
        try {
            receiptDao
                    .deleteReceipts(
                            receipts
                    );
        } catch (Exception ex) {

        }

        // Expenses
        ExpensesDao expDao = myDb.getExpensesDao();
        // When this method is called on its own, the set holds the ids from the last postToServer
        // run, or none before any run, in which case no expense is deleted.
        List<Expenses> expenses = expDao.getExpensesExcludingLocalDate(stockDate);
        // Only expenses the server accepted in this run are deleted; the others wait for the next.
        expenses.removeIf(e -> !postedExpenseIds.contains(e.getId()));
        try {
            expDao
                    .deleteExpenses(
                            expenses
                    );
        } catch (Exception ex) {

        }

        // Returns
        ReturnDao returnsDao = myDb.getReturnDao();
        // Returns are selected by date alone, with no sync check.
        List<Returns> returns = returnsDao.getReturns(stockDate);

        try {
            returnsDao
                    .deleteReturns(
                    returns
            );
        } catch (Exception ex) {

        }
    }

    /**
     * Every call replaces the static context, database and API service, even when the instance
     * already exists, so the most recent caller's context applies to all users of the singleton.
     */
    public static SyncManager2 getInstance(Context ct) {
        context = ct;
        myDb = Local_Db.getInstance(context);
        apiService = RetrofitProvider.getClient(context).create(SuperiorApi.class);

        if (instance == null) {
            instance = new SyncManager2();
        }

        return instance;
    }

    /**
     * Synchronized on the instance, so two syncToServer calls cannot overlap on the same
     * singleton.
     */
    public synchronized ArrayList<String> syncToServer() {
        ArrayList<String> posted = new ArrayList<>();
        TokenProvider tp = new TokenProvider();
        // This single token is used for every section of postToServer except purchases, which
        // fetch their own token.
        String token = tp.getToken(context);

        posted = postToServer(token);

        return posted;
    }
}
