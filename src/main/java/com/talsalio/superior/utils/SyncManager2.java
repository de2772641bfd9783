package com.talsalio.superior.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.db.dao.CreditSettlementDao;
import com.talsalio.superior.db.dao.CustomerDao;
import com.talsalio.superior.db.dao.ExpenseDao;
import com.talsalio.superior.db.dao.OrderDao;
import com.talsalio.superior.db.dao.OrderItemDao;
import com.talsalio.superior.db.dao.PurchaseDao;
import com.talsalio.superior.db.dao.ReceiptDao;
import com.talsalio.superior.db.dao.ReturnsDao;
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

/**
 * Posts every locally stored unsynced record to the server with blocking Retrofit execute() calls,
 * so it must run off the Android main thread. getInstance must run first, because it sets the
 * static context, myDb and apiService that the instance methods read.
 */
public class SyncManager2 {
    private static SuperiorApi apiService;
    private static SyncManager2 instance = null;
    private static Local_Db myDb;
    private static Context context;
    /**
     * Most calls use this field. Sales and purchases pass the literal "v1".
     */
    String apiVersion = "v1";
    Bundle bundle = new Bundle();

    private FirebaseAnalytics analytics;

    /**
     * Builds the purchase request body. Amounts and quantities are sent as strings, and the
     * quantity fills two fields.
     */
    private static PurchaseItemsPost buildPurchasePost(Purchase p, List<PurchasePayment> pp, List<PurchaseItemParticulars> particulars)
    {
        List<PurchasePostPayment> purchasePostPayments = new ArrayList<>();
        List<PurchaseProductsPost> purchaseProductsPosts = new ArrayList<>();

        for (PurchasePayment payment: pp) {
            purchasePostPayments.add(
                    new PurchasePostPayment(
                            payment.getPaymentMethod(),
                            payment.getReference(),
                            String.valueOf(payment.getAmount()),
                            payment.getPaymentDate()
                    )
            );
        }

        for (PurchaseItemParticulars ppp: particulars) {
            PurchaseProductsPost pp1;
            // getExpiryDate() must not be null. An empty value selects the constructor without an
            // expiry date.
            if (!ppp.getExpiryDate().isEmpty()) {
                pp1 = new PurchaseProductsPost(
                        ppp.getProductId(),
                        String.valueOf(ppp.getQuantity()),
                        String.valueOf(ppp.getUnitCost()),
                        String.valueOf(ppp.getSellingPrice()),
                        ppp.getExpiryDate(),
                        Integer.parseInt(ppp.getUnitId()),
                        String.valueOf(ppp.getQuantity())
                );
            } else {
                pp1 = new PurchaseProductsPost(
                        ppp.getProductId(),
                        String.valueOf(ppp.getQuantity()),
                        String.valueOf(ppp.getUnitCost()),
                        String.valueOf(ppp.getSellingPrice()),
                        Integer.parseInt(ppp.getUnitId()),
                        String.valueOf(ppp.getQuantity())
                );
            }

            purchaseProductsPosts.add(pp1);
        }

        // A null note is sent as "n/a", and the source is always "Mobile".
        PurchasePost purchasePost = new PurchasePost(
                p.getPurchaseId(),
                p.getSupplierId(),
                p.getNote() == null ? "n/a" : p.getNote(),
                "Mobile",
                purchasePostPayments,
                purchaseProductsPosts
        );

        PurchaseItemsPost purchaseItemsPost = new PurchaseItemsPost(purchasePost, p.getLocationId());

        return purchaseItemsPost;
    }

    private static List<PurchaseItemParticulars> loadPurchaseItems(String purchaseId, Context context) {
        return Local_Db.getInstance(context).getPurchaseItemDao().getPurchaseItems(purchaseId);
    }

    private static List<PurchasePayment> loadPurchasePayments(String purchaseId, Context context)
    {
        return Local_Db.getInstance(context).getItemTransferDao().getPurchasePayments(purchaseId);
    }

    /**
     * A null serial number selects the four-argument constructor.
     */
    private List<receiptParticulars> convertReceiptParticulars(List<ReceiptParticular> receiptParticulars) {
        List<receiptParticulars> convertedList = new ArrayList<>();

        for (ReceiptParticular sourceItem : receiptParticulars) {
            receiptParticulars convertedItem;
            if (sourceItem.getSerialNumber() != null) {
                convertedItem = new receiptParticulars(
                        sourceItem.getProductId(),
                        sourceItem.getQuantity(),
                        sourceItem.getUnitPrice(),
                        sourceItem.getDiscount(),
                        sourceItem.getSerialNumber()
                );
            } else {
                convertedItem = new receiptParticulars(
                        sourceItem.getProductId(),
                        sourceItem.getQuantity(),
                        sourceItem.getUnitPrice(),
                        sourceItem.getDiscount()
                );
            }
            convertedList.add(convertedItem);
        }

        return convertedList;
    }

    private List<receiptPayment> convertReceiptPayments(List<ReceiptPayment> originalList) {
        List<receiptPayment> convertedList = new ArrayList<>();

        for (ReceiptPayment sourceItem : originalList) {
            receiptPayment convertedItem = new receiptPayment(sourceItem.getPaymentMethod(), sourceItem.getAmount(), sourceItem.getReference());
            convertedList.add(convertedItem);
        }

        return convertedList;
    }

    /**
     * Sends one purchase synchronously. It returns true only on status 201, and only then marks
     * the local purchase complete. Other 2xx codes, error codes and IOException all return false
     * and leave the row unmarked.
     */
    public static boolean postPurchase(PurchaseItemsPost post, Context context)
    {
        boolean posted = false;

        TokenProvider tokenProvider = new TokenProvider();
        String token = tokenProvider.getToken(context);

        Log.e("Purchase ", "Posting starts ....");

        try {
            SuperiorApi apiSvc = RetrofitProvider.getClient(context).create(SuperiorApi.class);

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

                    pp.updatePurchaseCompleteStatus(true, post.getPurchase().getPurchaseId());

                    Log.e("Purchase ", "Post Status Success " + rs.code() + " " + rs.message());
                    posted = true;
                } else {
                    Log.e("Purchase ", "Post Status Success " + rs.code() + " " + rs.message());
                }
            } else {
                // Reading the error body can throw IOException, which the catch below handles.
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
     * Returns the outcome of the last purchase only, and false when there are none. A failure
     * earlier in the loop is not reflected.
     */
    public static boolean postPurchases(Context context)
    {
        boolean posted = false;
        List<PurchaseItemParticulars> purchaseItemParticulars = new ArrayList<>();
        List<PurchasePayment> purchasePayments = new ArrayList<>();
        PurchaseDao pp = Local_Db.getInstance(context).getPurchaseDao();
        List<Purchase> purchases = pp
                .getPurchases(false, true);

        for (Purchase p: purchases) {
            // Both lists are reused across purchases. buildPurchasePost copies their contents, so
            // clearing them here is needed and harmless.
            purchaseItemParticulars.clear();
            purchasePayments.clear();

            purchaseItemParticulars
                    .addAll(
                            loadPurchaseItems(p.getPurchaseId(), context)
                    );

            // Load payments here ....
            purchasePayments.addAll(
                    loadPurchasePayments(p.getPurchaseId(), context)
            );

            posted = postPurchase(buildPurchasePost(
                    p,
                    purchasePayments,
                    purchaseItemParticulars
            ), context);
        }

        return posted;
    }

    /**
     * Sections run in a fixed order and purchases go last. A success adds "S" and a caught
     * exception adds "N". Most non-2xx responses add nothing, so the list size can be smaller than
     * the number of records tried.
     */
    public ArrayList<String> postToServer(String token)
    {
        analytics = FirebaseAnalytics.getInstance(context);

        ArrayList<String> posted = new ArrayList<>();

        // 1. Customers
        CustomerDao custF = myDb.getReceiptParticularDao();
        List<Customer> customers = custF.getCustomersBySyncStatus("N");

        // One try wraps the whole loop, so the first exception skips the remaining customers and
        // adds a single "N". Expenses, credit settlements and fulfilled orders behave the same
        // way.
        try {
            for (Customer c: customers
                 ) {
                Response<Void> resp = apiService.saveCustomer(
                        token,
                        c,
                        apiVersion
                ).execute();

                if (resp.isSuccessful()) {
                    posted.add("S");
                    // Update Customer table
                    custF.markCustomerSynced(
                            c.getCustomerId()
                    );
                }
            }
        } catch (Exception ex) {
            posted.add("N");
        }


        // 2. CustomerSales
        List<SalePayment> pays = new ArrayList<>();
        List<ItemsSold> postedItems = new ArrayList<>();

        ReceiptDao receiptF = myDb.getPrinterDao();

        ArrayList<Receipts> listUnSyncedReceipt = new ArrayList<>();
        ArrayList<Receipts> filteredListUnSyncedReceipts = new ArrayList<>();

        listUnSyncedReceipt
                .addAll(receiptF.getReceiptsBySyncStatus(false));


        SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");
        sdff.format(Calendar.getInstance().getTime());

        // Create distinct sale lists
        for (Receipts r: listUnSyncedReceipt
             ) {
            List<ReceiptParticular> rP = myDb.getLocationDao().getReceiptParticulars(r.getReceiptId());
            List<ReceiptPayment> rpp = myDb.getCustomerDao().getReceiptPayments(r.getReceiptId());

            // Only receipts with at least one line item and at least one payment are posted. Any
            // other receipt stays unsynced and is checked again on the next call.
            if (!rP.isEmpty() && rpp.size() != 0) {
                filteredListUnSyncedReceipts.add(r);
            }
        }

        for (Receipts r: filteredListUnSyncedReceipts) {
            // Each receipt is posted with its own items and payments only
            pays.clear();
            postedItems.clear();

            List<ReceiptParticular> rP = myDb.getLocationDao().getReceiptParticulars(r.getReceiptId());
            List<ReceiptPayment> rpp = myDb.getCustomerDao().getReceiptPayments(r.getReceiptId());

            List<receiptParticulars> converted = convertReceiptParticulars(rP);
            List<receiptPayment> convertedRpp = convertReceiptPayments(rpp);

            // Populate sold items
            for (receiptParticulars p : converted) {
                ItemsSold its;
                // A non-empty serial is sent with the item. An empty one uses the constructor
                // without a serial.
                if (!p.getSerialNumber().equals("")) {
                    its = new ItemsSold(p.getProductId(), p.getQuantity(), p.getPrice(), p.getSerialNumber());
                } else {
                    its = new ItemsSold(p.getProductId(), p.getQuantity(), p.getPrice());
                }
                postedItems.add(its);
            }

            //Populate payments
            for (receiptPayment rPm: convertedRpp) {
                // A new payment id is generated on every attempt, so a retried sale is sent with
                // different payment ids.
                SalePayment sp = new SalePayment(IdGenerator.getInstance().generate(1), rPm.getPaymentMethod(), rPm.getAmount(), rPm.getReference());
                pays.add(sp);
            }

            try {
                SalesItem si;

                String saleId = r.getReceiptId();
                String dateOfSale = r.getSaleDate();
                String customerName = r.getCustomerId();
                String orderNo = r.getOrderNumber();

                // There are three shapes. With a customer and an order number, the full sale is
                // sent. With no customer but an order number, the order variant is sent and the
                // loop continues. Otherwise the sale is sent with a customer only, or with
                // neither.
                if (customerName != null && orderNo != null) {
                    si = new SalesItem(saleId, dateOfSale, orderNo, customerName, postedItems, pays);

                    String locationFrom = Prefs.getLocationId(context);

                    NewCustomerSale ncs = new NewCustomerSale(si, locationFrom);

                    Response<Void> resp = apiService.createSale(
                            token, ncs, "v1").execute();

                    // The receipt is flagged as synced only on success. A failed sale stays
                    // unsynced and is retried on the next call.
                    if (resp.isSuccessful()) {
                        posted.add("S");

                        // Update sales status
                        myDb.getPrinterDao().updateSyncStatus(true, r.getReceiptId());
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

                        Response<Void> resp = apiService.createSale(
                                token, ncs, "v1").execute();

                        if (resp.isSuccessful()) {
                            posted.add("S");

                            // Update sales status
                            myDb.getPrinterDao().updateSyncStatus(true, r.getReceiptId());

                            pays.clear();
                            postedItems.clear();
                        } else {
                            Log.e("Customer Sale", "Error " + resp.code() + resp.errorBody().string());
                            bundle.putString("Response_error", resp.code() + resp.errorBody().string());
                            analytics.logEvent("Sale_Response_Error", bundle);
                        }
                        // This skips the generic post below, so this sale is sent only once.
                        continue;
                    }

                    if (customerName == null) {
                        si = new SalesItem(saleId, dateOfSale, postedItems, pays);
                    } else {
                        si = new SalesItem(saleId, dateOfSale, customerName, postedItems, pays);
                    }
                    String locationFrom = Prefs.getLocationId(context);

                    NewCustomerSale ncs = new NewCustomerSale(si, locationFrom);

                    Response<Void> resp = apiService.createSale(
                            token, ncs, "v1").execute();

                    if (resp.isSuccessful()) {
                        posted.add("S");

                        // Update sales status
                        myDb.getPrinterDao().updateSyncStatus(true, r.getReceiptId());

                        pays.clear();
                        postedItems.clear();
                    } else {
                        Log.e("Customer Sale", "Error " + resp.code() + resp.errorBody().string());
                        bundle.putString("Response_error", resp.code() + resp.errorBody().string());
                        analytics.logEvent("Sale_Response_Error", bundle);
                    }
                }
            } catch (Exception ex) {
                // The bundle is a shared field, so keys put by earlier errors also travel with
                // later analytics events.
                posted.add("N");
                Log.e("Customer Sale", "Error " + ex.getMessage());
                bundle.putString("Sale_Exception", ex.getMessage());
                analytics.logEvent("Customer_Sale_Error", bundle);
            }
        }

        // 2.5 Orders
        OrderDao orderF = myDb.getCategoryDao();
        OrderItemDao fullFillF = myDb.getFullFillOrderDao();
        List<OrderEntity> getOrders = orderF.getOrders();
        List<OrderItems> orderItems = new ArrayList<>();

        // No local row is updated after a successful order post.
        for (OrderEntity pOrder: getOrders) {
            // The same list object goes into every PostOrders. Clearing and refilling it is fine
            // only because execute() has finished the previous request first.
            orderItems.clear();
            orderItems.addAll(
                    fullFillF.getOrderItems(
                            pOrder.getOrderId()
                    )
            );

            try {
                Response<Void> resp = apiService.syncOrders(
                        token,
                        new PostOrders(
                                pOrder.getOrderId(),
                                pOrder.getCustomerId(),
                                pOrder.getOrderDate(),
                                pOrder.getStatus(),
                                pOrder.getLocationId(),
                                orderItems
                        ),
                        apiVersion
                ).execute();

                if (resp.isSuccessful()) {
                    posted.add("S");
                }
            } catch (Exception ex) {
                posted.add("N");
            }
        }

        orderItems.clear();

        // 3. Expenses
        ExpenseDao expF = myDb.getOrderDao();
        List<Expenses> expenses = expF.getExpenses();

        try {
            for (Expenses exp: expenses
                 ) {
                // The amount goes out as a string, and the location comes from Prefs rather than
                // from the expense record.
                Response<Void> resp = apiService.saveExpense(
                        token,
                        new Expense(
                                exp.getExpenseId(),
                                exp.getExpenseType(),
                                String.valueOf(exp.getAmount()),
                                Prefs.getLocationId(context),
                                exp.getDescription(),
                                exp.getDate()
                        ),
                        apiVersion
                ).execute();

                if (resp.isSuccessful()) {
                    posted.add("S");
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

        List<CreditSettlement> credits = creditSettlementF.getCreditSettlements();
        try {
            for (CreditSettlement credit: credits) {
                Response<Void> resp = apiService.submitCreditSettlement(
                        token,
                        credit,
                        apiVersion
                ).execute();

                // A settlement is marked as synced only after a 2xx response.
                if (resp.isSuccessful()) {
                    posted.add("S");

                    // update credit settlement
                    creditSettlementF.markSettlementSynced(credit.getSettlementId());
                }
            }
        } catch (Exception ex) {
            posted.add("N");
        }

        // 5. Business Email
        try {
            // This section only logs the email and posts nothing. An empty preference is logged
            // with the placeholder.
            String bizEmail = !Prefs.getBusinessEmail(context).isEmpty() ? Prefs.getBusinessEmail(context):"None@none.com";
            Log.e("Biz Email","postToServer: " + bizEmail);
        } catch (Exception ex) {
            posted.add("N");
        }

        // 6. Full Filled Orders
        List<FullFillOrder> fullFillOrders = myDb.getCustomerCreditDao().getFullFillOrders();
        try {
            for(FullFillOrder order: fullFillOrders) {
                Response<Void> resp = apiService.fullFillOrder(
                        token,
                        order,
                        apiVersion
                ).execute();

                if (resp.isSuccessful()) {
                    posted.add("S");
                }
            }
        } catch (Exception ex) {
            posted.add("N");
        }

        // 7. Stocks taking records
        StocksTakingDao stocksTakingF = myDb.getSupplierDao();
        // Status 0 selects pending counts. A success sets status 1, so each count is accepted at
        // most once.
        List<StocksTaking> stocksTakingRecords = stocksTakingF.getByStatus(0);
        StockCount stockCount;
        List<StockCount> posStocksTakingRecords = new ArrayList<>();


        for (StocksTaking stRecord: stocksTakingRecords) {
            //Convert records
            if (!stRecord.getSerialNumber().equals("none")) {
                stockCount = new StockCount(
                        stRecord.getProductId(),
                        stRecord.getSerialNumber(),
                        stRecord.getCountDate(),
                        String.valueOf(stRecord.getQuantity())
                );
            } else {
                stockCount = new StockCount(
                        stRecord.getProductId(),
                        stRecord.getCountDate(),
                        String.valueOf(stRecord.getQuantity())
                );
            }

            // Only IOException is caught here. Any other exception leaves postToServer and skips
            // the remaining sections.
            try {
                Response<Void> rsp = apiService.submitStockCount(
                        token,
                        stockCount,
                        apiVersion
                ).execute();

                if (!rsp.isSuccessful()) {
                    Log.e("Stock Count ", "postToServer: Error " + rsp.errorBody().string());
                } else {
                    stocksTakingF.updateStatus(1, stRecord.getId());
                    posted.add("S");
                    Log.e("Stock Count ", "postToServer: Success");
                }

            } catch (IOException ex) {
                posted.add("N");
                Log.e("Stock Count ", "postToServer: Error " + ex.getMessage());
            }
        }

        // Full Filled Orders, posted a second time
        try {
            // This reuses the list loaded before the stock counts; it is not reloaded.
            for(FullFillOrder order: fullFillOrders) {
                Response<Void> resp = apiService.fullFillOrder(
                        token,
                        order,
                        apiVersion
                ).execute();

                if (resp.isSuccessful()) {
                    posted.add("S");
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
     * Deletes records dated today according to the device clock. Receipts are filtered by their
     * sync flag as well. Expenses and returns are filtered by date only. Each section swallows its
     * own exception, so one failure doesn't stop the others.
     */
    public void deleteSyncedRecords() {
        // Find current day
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Uses the device's default time zone, so "today" follows the local clock.
        String stockDate = sdf.format(Calendar.getInstance().getTime());

        // Sales
        ReceiptDao receiptDao = myDb.getPrinterDao();
        List<Receipts> receipts = receiptDao.getReceiptsByDate(stockDate, true);

        try {
            receiptDao
                    .deleteReceipts(
                            receipts
                    );
        } catch (Exception ex) {

        }

        // Expenses
        ExpenseDao expDao = myDb.getOrderDao();
        List<Expenses> expenses = expDao.getExpensesByDate(stockDate);
        try {
            expDao
                    .deleteExpenses(
                            expenses
                    );
        } catch (Exception ex) {

        }

        // Returns
        ReturnsDao returnsDao = myDb.getExpenseTypeDao();
        List<Returns> returns = returnsDao.getReturnsByDate(stockDate);

        try {
            returnsDao
                    .deleteReturns(
                    returns
            );
        } catch (Exception ex) {

        }
    }

    /**
     * Every call overwrites the static context, database and API client, even when the instance
     * already exists, so the most recent caller's context is the one that later syncs use.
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
     * Reads the token once and reuses it for every request in this run. The call blocks until all
     * sections finish.
     */
    public ArrayList<String> syncToServer() {
        ArrayList<String> posted = new ArrayList<>();
        TokenProvider tp = new TokenProvider();
        String token = tp.getToken(context);

        posted = postToServer(token);

        return posted;
    }
}
