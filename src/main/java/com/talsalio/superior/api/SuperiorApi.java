/*
 * Declares the HTTP contract the client uses to reach the back-end service, covering sign-in,
 * business registration, products, stock, sales, orders, purchases, users and date-ranged reports.
 * Retrofit builds each request from a method: @Path arguments fill the braces in the path, @Query
 * arguments are appended to the URL, @Body objects are serialized by the converter registered on
 * the Retrofit instance, and responses are decoded into the declared type. Apart from the two
 * sign-in calls, registration, token verification and the two password-reset calls, every method
 * takes the Authorization header value from its caller, so a token has to be obtained first.
 * Nothing is sent until the returned Call is executed or enqueued.
 */
package com.talsalio.superior.api;

import com.talsalio.superior.models.BasicProduct;
import com.talsalio.superior.models.BusinessDetails;
import com.talsalio.superior.models.BusinessLocation;
import com.talsalio.superior.models.CancleOrder;
import com.talsalio.superior.models.Categories;
import com.talsalio.superior.models.CodeConfirmation;
import com.talsalio.superior.models.ConfirmationStatus;
import com.talsalio.superior.models.Credentials;
import com.talsalio.superior.models.CreditSettlement;
import com.talsalio.superior.models.Customer;
import com.talsalio.superior.models.CustomerDeposit;
import com.talsalio.superior.models.CustomerOrder;
import com.talsalio.superior.models.CustomerOrderReturned;
import com.talsalio.superior.models.CustomerSaleReport;
import com.talsalio.superior.models.DailyProductSales;
import com.talsalio.superior.models.DailySales;
import com.talsalio.superior.models.DebtorDetails;
import com.talsalio.superior.models.Debtors;
import com.talsalio.superior.models.Expense;
import com.talsalio.superior.models.ExpenseTypes;
import com.talsalio.superior.models.FullFillOrder;
import com.talsalio.superior.models.GrossProfitPerLocationReport;
import com.talsalio.superior.models.GrossProfitPerProductReport;
import com.talsalio.superior.models.GrossProfitPerSaleReport;
import com.talsalio.superior.models.GrossProfitPerUserReport;
import com.talsalio.superior.models.Groups;
import com.talsalio.superior.models.GroupsResults;
import com.talsalio.superior.models.Insights;
import com.talsalio.superior.models.Locations;
import com.talsalio.superior.models.LoginResults;
import com.talsalio.superior.models.MpesaPaymentsReport;
import com.talsalio.superior.models.MyStock;
import com.talsalio.superior.models.NewBusiness;
import com.talsalio.superior.models.NewCustomerSale;
import com.talsalio.superior.models.OrderState;
import com.talsalio.superior.models.PaymentMethodSaleReport;
import com.talsalio.superior.models.PaymentUpdate;
import com.talsalio.superior.models.PhoneNumber;
import com.talsalio.superior.models.PostOrders;
import com.talsalio.superior.models.ProductImage;
import com.talsalio.superior.models.ProductOutOfStock;
import com.talsalio.superior.models.ProductSaleReport;
import com.talsalio.superior.models.ProductSalesReport;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.models.PurchaseItem;
import com.talsalio.superior.models.PurchaseItemsPost;
import com.talsalio.superior.models.PurchasesPerProductReport;
import com.talsalio.superior.models.PurchasesPerSupplierReport;
import com.talsalio.superior.models.ResetPassword;
import com.talsalio.superior.models.ReturnsItems;
import com.talsalio.superior.models.SalesItems;
import com.talsalio.superior.models.SalesPerLocationReport;
import com.talsalio.superior.models.SalesReceiptParticulars;
import com.talsalio.superior.models.SalesReceipts;
import com.talsalio.superior.models.SalesResult;
import com.talsalio.superior.models.SalesResults;
import com.talsalio.superior.models.SettleCustomerDebt;
import com.talsalio.superior.models.Stock;
import com.talsalio.superior.models.StockCount;
import com.talsalio.superior.models.StockInTransit;
import com.talsalio.superior.models.StockTransfer;
import com.talsalio.superior.models.Supplier;
import com.talsalio.superior.models.SystemUser;
import com.talsalio.superior.models.SystemUserUpdate;
import com.talsalio.superior.models.Token;
import com.talsalio.superior.models.UnitResults;
import com.talsalio.superior.models.UpdateReceipt;
import com.talsalio.superior.models.UpdateReceiptItem;
import com.talsalio.superior.models.UpdateSalesReceiptPayment;
import com.talsalio.superior.models.UserMargins;
import com.talsalio.superior.models.UserSaleReport;
import com.talsalio.superior.models.VerifyToken;

import okhttp3.RequestBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit.create supplies the implementation at runtime; each returned Call can be executed only
 * once, so a retry needs clone(). The Authorization value is sent exactly as passed, so any scheme
 * prefix the server expects must already be part of the string.
 */
public interface SuperiorApi {


    /**
     * Posts the credentials and decodes the reply as a Token; login further down posts the same
     * Credentials to the same path but decodes into LoginResults, so the two differ only in which
     * response fields the caller gets to read.
     */
    @POST("/HJYBCFRB/api-token-auth/")
    Call<Token> requestAuthToken(@Body Credentials credentials);

    /**
     * Sent without an Authorization header because no token exists yet at registration; the reply
     * is decoded as the same Token type that requestAuthToken yields.
     */
    @POST("/HJYBCFRB/v1/core/business-details")
    Call<Token> registerBusiness(@Body NewBusiness newBusiness);

    /**
     * The token to check travels inside the VerifyToken body, not in the Authorization header that
     * the authenticated calls use.
     */
    @POST("HJYBCFRB/api-token-verify/")
    Call<Token> verifyAuthToken(@Body VerifyToken verifyToken);

    /**
     * Unauthenticated and typed Call<Void>, so the response body is discarded and the outcome is
     * known only from the HTTP status code.
     */
    @POST("/HJYBCFRB/user/password/reset-request")
    Call<Void> requestPasswordReset(@Body PhoneNumber phoneNumber);

    /**
     * Like requestPasswordReset, this needs no token and returns Call<Void>; success or failure
     * has to be read from the status code.
     */
    @POST("/HJYBCFRB/user/password/reset")
    Call<Void> resetPassword(@Body ResetPassword resetPassword);

    /**
     * Fixed to v1 in the path, unlike the write calls below that take the version as an argument.
     */
    @GET("/HJYBCFRB/v1/stock")
    Call<List<MyStock>> getStock(@Header("Authorization")String authToken);

    @POST("/HJYBCFRB/{version}/product")
    Call<BasicProduct> saveProduct(@Header("Authorization")String authToken,
                                   @Body BasicProduct product, @Path("version") String version);

    /**
     * Same verb and path as saveProduct; only the id query differs. With version "v1" and id "42"
     * the request goes to /HJYBCFRB/v1/product?id=42. A null id makes Retrofit omit the query
     * entirely, leaving a request identical to saveProduct.
     */
    @POST("/HJYBCFRB/{version}/product")
    Call<BasicProduct> updateProduct(@Header("Authorization")String authToken,
                                     @Body BasicProduct product, @Path("version") String version,
                                     @Query("id") String id);

    /**
     * Sends the location and reads the server's reply back into a BusinessLocation, the same type
     * that was sent.
     */
    @POST("/HJYBCFRB/{version}/location")
    Call<BusinessLocation> saveLocation(@Header("Authorization")String authToken,
                                        @Body BusinessLocation location, @Path("version") String version);

    /**
     * Body and response share the CancleOrder type, so the reply is decoded into the shape of the
     * request.
     */
    @POST("/HJYBCFRB/{version}/orders/cancel-order/")
    Call<CancleOrder> cancelOrder(@Header("Authorization")String authToken,
                                  @Body CancleOrder cancelOrder, @Path("version") String version);

    /**
     * Categories is used both as the posted body here and as the element type of
     * getCategoriesList.
     */
    @POST("/HJYBCFRB/{version}/categories")
    Call<Categories> saveCategory(@Header("Authorization")String authToken,
                                  @Body Categories category, @Path("version") String version);

    /**
     * Unversioned path under v1/core; the confirmation code rides in the body while the caller's
     * token goes in the header, and the result comes back as a ConfirmationStatus.
     */
    @POST("/HJYBCFRB/v1/core/business-confirmation")
    Call<ConfirmationStatus> confirmBusiness(@Header("Authorization")String authToken,
                                             @Body CodeConfirmation codeConfirmation);

    /**
     * The path carries no customer id, unlike submitCustomerDeposit, so any customer reference
     * here can only be inside the CreditSettlement body.
     */
    @POST("/HJYBCFRB/{version}/sales/customer-deposits/")
    Call<CreditSettlement> submitCreditSettlement(@Header("Authorization")String authToken,
                                                  @Body CreditSettlement creditSettlement,
                                                  @Path("version") String version);

    @POST("/HJYBCFRB/{version}/customer")
    Call<Customer> saveCustomer(@Header("Authorization")String authToken,
                                @Body Customer customer, @Path("version") String version);

    @POST("/HJYBCFRB/{version}/deposit/{customer_id}")
    Call<Void> submitCustomerDeposit(@Header("Authorization")String authToken,
                                     @Body CustomerDeposit customerDeposit,
                                     @Path("customer_id") String customerId,
                                     @Path("version") String version);

    /**
     * Returns Call<Void>: the created order is not decoded, so a caller needing it back has to
     * fetch it, for example through getCustomerOrders.
     */
    @POST("/HJYBCFRB/{version}/sale-order")
    Call<Void> createSaleOrder(@Header("Authorization") String authToken,
                                              @Body CustomerOrder customerOrder, @Path("version") String version);

    @POST("/HJYBCFRB/{version}/expense")
    Call<Customer> saveExpense(@Header("Authorization")String authToken,
                               @Body Expense expense, @Path("version") String version);

    /**
     * Versioned write for expense types; getExpenseTypes reads the list from the fixed v1 path.
     */
    @POST("/HJYBCFRB/{version}/expense-type")
    Call<ExpenseTypes> saveExpenseType(@Header("Authorization")String authToken,
                                       @Body ExpenseTypes expenseTypes,
                                       @Path("version") String version);

    /**
     * Sends the FullFillOrder and decodes the reply into the same type.
     */
    @POST("/HJYBCFRB/{version}/orders/full-fill-order/")
    Call<FullFillOrder> fullFillOrder(@Header("Authorization")String authToken,
                                      @Body FullFillOrder fullFillOrder,
                                      @Path("version") String version);

    /**
     * Posts a GroupsResults and reads one back; the grouped view is fetched separately as Groups
     * by getProductGroups.
     */
    @POST("/HJYBCFRB/{version}/groups")
    Call<GroupsResults> saveGroups(@Header("Authorization")String authToken,
                                   @Body GroupsResults group, @Path("version") String version);

    /**
     * Posts the new sale and decodes the reply into the same NewCustomerSale type.
     */
    @POST("/HJYBCFRB/{version}/sale")
    Call<NewCustomerSale> createSale(@Header("Authorization")String authToken,
                                     @Body NewCustomerSale newCustomerSale,
                                     @Path("version") String version);


    /**
     * Fixed to v1 with a trailing slash and no version argument; the order id goes in the query,
     * so "15" gives /HJYBCFRB/v1/sale-order/?id=15, and a null id drops the parameter.
     */
    @POST("/HJYBCFRB/v1/sale-order/")
    Call<Void> updateSaleOrderState(@Header("Authorization")String authToken,
                                                   @Body OrderState orderState,
                                                   @Query("id") String orderId);

    /**
     * Sends a batch of orders in one PostOrders body and decodes the reply into the same type.
     */
    @POST("/HJYBCFRB/{version}/orders/sync/")
    Call<PostOrders> syncOrders(@Header("Authorization")String authToken,@Body PostOrders postOrders,
                                @Path("version") String version);

    /**
     * Single-item purchase; the reply is decoded as a PurchaseItem, the element type getPurchases
     * returns.
     */
    @POST("/HJYBCFRB/{version}/purchase")
    Call<PurchaseItem> savePurchase(@Header("Authorization")String authToken,
                                    @Body PurchaseItem purchaseItem, @Path("version") String version);

    /**
     * Multi-product purchase posts the whole PurchaseItemsPost at once and returns Call<Void>, so
     * nothing about the saved items comes back in the body.
     */
    @POST("/HJYBCFRB/{version}/purchase_multi_product")
    Call<Void> savePurchaseMultiProduct(@Header("Authorization")String authToken,@Body PurchaseItemsPost purchaseItemsPost,
                                           @Path("version") String version);

    /**
     * Posts the return and reads the reply back into the ReturnsItems type.
     */
    @POST("/HJYBCFRB/{version}/sales/returns/")
    Call<ReturnsItems> submitSalesReturn(@Header("Authorization")String authToken,
                                         @Body ReturnsItems postReturns,
                                         @Path("version") String version);

    /**
     * Returns Call<Void>; whether the settlement was accepted shows only in the status code.
     */
    @POST("/HJYBCFRB/{version}/settlement")
    Call<Void> settleCustomerDebt(@Header("Authorization")String authToken,
                                                   @Body SettleCustomerDebt settleCustomerDebt,
                                                   @Path("version") String version);

    /**
     * Returns Call<Void>, so the counted stock is not echoed back; current levels come from the
     * stock queries.
     */
    @POST("/HJYBCFRB/{version}/stock-count")
    Call<Void> submitStockCount(@Header("Authorization")String authToken,@Body StockCount postStockCount,
                                                 @Path("version") String version);

    /**
     * Posts the transfer and decodes the reply into a StockTransfer.
     */
    @POST("/HJYBCFRB/{version}/transfer")
    Call<StockTransfer> saveStockTransfer(@Header("Authorization")String authToken,
                                          @Body StockTransfer stockTransfer,
                                          @Path("version") String version);

    @POST("/HJYBCFRB/{version}/supplier")
    Call<Supplier> saveSupplier(@Header("Authorization")String authToken,
                                @Body Supplier supplier, @Path("version") String version);

    /**
     * Shares its path and verb with updateUser; the create request carries no id query.
     */
    @POST("/HJYBCFRB/{version}/user")
    Call<SystemUser> createUser(@Header("Authorization")String authToken,
                                @Body SystemUser newSystemUser, @Path("version") String version);

    /**
     * Adds the id query to the path createUser uses; with version "v1" and id "3" it posts to
     * /HJYBCFRB/v1/user?id=3.
     */
    @POST("/HJYBCFRB/{version}/user")
    Call<SystemUserUpdate> updateUser(@Header("Authorization")String authToken,
                                      @Body SystemUserUpdate systemUser, @Path("version") String version,
                                      @Query("id")String id);

    /**
     * Posts a unit and reads one back as UnitResults, the element type getUnits returns.
     */
    @POST("/HJYBCFRB/{version}/units/")
    Call<UnitResults> saveUnit(@Header("Authorization")String authToken,
                               @Body UnitResults unit, @Path("version") String version);

    /**
     * PUT with the receipt number in the path and the trailing slash kept; the reply is decoded as
     * SalesResults, the type getReceiptByNumber returns.
     */
    @PUT("/HJYBCFRB/{version}/sales/receipts/web/{receipt}/")
    Call<SalesResults> updateSalesReceipt(@Header("Authorization")String authToken,
                                          @Body UpdateReceipt updateReceipt,
                                          @Path("version") String version,
                                          @Path("receipt")String receipt);

    /**
     * The receiptItemId argument fills {receipt_item_id}; the edited item is decoded back as an
     * UpdateReceiptItem.
     */
    @PUT("/HJYBCFRB/{version}/sales/receipts-particulars/web/{receipt_item_id}/")
    Call<UpdateReceiptItem> updateReceiptItem(@Header("Authorization")String authToken,
                                              @Body UpdateReceiptItem updateReceiptItem,
                                              @Path("version") String version,
                                              @Path("receipt_item_id")String receiptItemId);

    /**
     * Sends an UpdateSalesReceiptPayment but decodes the reply as a PaymentUpdate, the element
     * type getReceiptPaymentUpdates lists.
     */
    @PUT("/HJYBCFRB/{version}/sales/receipts-payments/web/{receipt_item_id}/")
    Call<PaymentUpdate> updateReceiptPayment(@Header("Authorization")String authToken,
                                             @Body UpdateSalesReceiptPayment updateSalesReceiptPayment,
                                             @Path("version") String version,
                                             @Path("receipt_item_id")String receiptItemId);

    /**
     * DELETE on the fixed v1 path with the user id as the last segment; Call<Void> discards any
     * body.
     */
    @DELETE("/HJYBCFRB/v1/user/{id}")
    Call<Void> deleteUser(@Header("Authorization")String authToken,
                          @Path("id") String userid);

    /**
     * A raw okhttp3 RequestBody bypasses the converter, so the caller builds the body and its
     * content type, such as a multipart form holding the image.
     */
    @POST("/HJYBCFRB/v1/product-image")
    Call<ProductImage> uploadProductImage(
            @Header("Authorization")String authToken,
            @Body RequestBody body);

    @GET("/HJYBCFRB/v1/debtors/{id}")
    Call<DebtorDetails> getDebtorDetails(@Header("Authorization")String authToken,
                                         @Path("id") String customerId);

    /**
     * Both dates are path segments: from "a" and to "b" give
     * /HJYBCFRB/v1/sales_per_payment_method/a/b. Path values are URL-encoded by default, so a
     * slash inside a date string becomes %2F instead of a new segment.
     */
    @GET("/HJYBCFRB/v1/sales_per_payment_method/{date0}/{date1}")
    Call<PaymentMethodSaleReport> getPaymentMethodSalesReport(@Header("Authorization") String authToken
            ,@Path("date0")String from,
            @Path("date1")String to);

    /**
     * Three path values in fixed order: from, to, then product id; an empty product id would leave
     * an empty final segment.
     */
    @GET("/HJYBCFRB/v1/reports/daily_product_sales/{from}/{to}/{product_id}")
    Call<DailyProductSales> getDailyProductSales(@Header("Authorization") String authToken,@Path("from")String from,
                                                          @Path("to") String to,
                                                          @Path("product_id") String productId);
    /**
     * Same path and body as requestAuthToken; only the decoded type differs.
     */
    @POST("/HJYBCFRB/api-token-auth/")
    Call<LoginResults> login(@Body Credentials credentials);

    /**
     * Unfiltered customer list from the fixed v1 path.
     */
    @GET("/HJYBCFRB/v1/customers")
    Call<List<Customer>> getCustomers(@Header("Authorization")String authToken);

    /**
     * Shares its path with searchSalesItemsByReceiptId; only the query key differs, order_number
     * here against receipt_id there.
     */
    @GET("/HJYBCFRB/v1/sales/search-items/")
    Call<List<SalesItems>> searchSalesItemsByOrderNumber(@Header("Authorization") String authToken,
                                                         @Query("order_number")String query);

    /**
     * Date range in the path as date0 and date1, following the pattern of the other gross-profit
     * reports.
     */
    @GET("/HJYBCFRB/v1/gross_profit_per_sale/{date0}/{date1}")
    Call<GrossProfitPerSaleReport> getGrossProfitPerSaleReport(@Header("Authorization") String authToken,
                                                               @Path("date0") String from,
                                                               @Path("date1") String to);

    /**
     * Out-of-stock listing decoded as a list of ProductOutOfStock.
     */
    @GET("HJYBCFRB/v1/inventory/out-of-stock/")
    Call<List<ProductOutOfStock>> getOutOfStockProducts(@Header("Authorization") String authToken);

    /**
     * The receipt number is sent as the receipt query; a null value omits it and asks for the
     * unfiltered list.
     */
    @GET("/HJYBCFRB/v1/sales/receipts-payments/web/")
    Call<List<PaymentUpdate>> getReceiptPaymentUpdates(@Header("Authorization")String authToken,
                                                       @Query("receipt")String receiptNumber);

    /**
     * Uses from and to path names under v1/reports, unlike the date0 and date1 names of the
     * sales_per_* reports; the values are placed the same way.
     */
    @GET("/HJYBCFRB/v1/reports/product_sales/{from}/{to}")
    Call<ProductSalesReport> getProductSalesReport(@Header("Authorization") String authToken,@Path("from")String from,
                                                                 @Path("to") String to);

    /**
     * Transfers still in transit; confirmTransfer takes one of their ids.
     */
    @GET("/HJYBCFRB/v1/in_transit_transfers")
    Call<List<StockInTransit>> getInTransitTransfers(@Header("Authorization") String authToken);

    /**
     * Receipt items for one receipt selected by query, decoded as a single SalesReceiptParticulars
     * object rather than a list.
     */
    @GET("/HJYBCFRB/v1/sales/receipts-particulars/web/")
    Call<SalesReceiptParticulars> getReceiptParticulars(@Header("Authorization")String authToken,
                                                        @Query("receipt")String receiptNumber);

    /**
     * Per-product sales between the two path dates, decoded as ProductSaleReport.
     */
    @GET("/HJYBCFRB/v1/sales_per_product/{date0}/{date1}")
    Call<ProductSaleReport> getSalesPerProductReport(@Header("Authorization") String authToken
            ,@Path("date0")String from,
            @Path("date1")String to);

    @GET("/HJYBCFRB/v1/suppliers")
    Call<List<Supplier>> getSuppliers(@Header("Authorization")String authToken);

    /**
     * The receipt number becomes a path segment with a trailing slash, so it is URL-encoded before
     * sending.
     */
    @GET("/HJYBCFRB/v1/sales/receipts/web/{receipt_no}/")
    Call<SalesResults> getReceiptByNumber(@Header("Authorization")String authToken,
                                          @Path("receipt_no") String receiptNo);

    /**
     * Supplier purchase totals for the date range placed in the path.
     */
    @GET("/HJYBCFRB/v1/purchase_per_supplier/{date0}/{date1}")
    Call<PurchasesPerSupplierReport> getPurchasePerSupplierReport(@Header("Authorization") String authToken
            ,@Path("date0")String from, @Path("date1")String to);

    /**
     * A GET with no body that only triggers a resend; Call<Void> ignores any reply body.
     */
    @GET("/HJYBCFRB/v1/core/resend-confirmation-code")
    Call<Void> resendConfirmationCode(@Header("Authorization") String authToken);

    /**
     * Same endpoint as searchSalesItemsByOrderNumber, filtered by receipt_id instead.
     */
    @GET("/HJYBCFRB/v1/sales/search-items/")
    Call<List<SalesItems>> searchSalesItemsByReceiptId(@Header("Authorization") String authToken,
                                                       @Query("receipt_id") String query);

    @GET("/HJYBCFRB/v1/gross_profit_per_product/{date0}/{date1}")
    Call<GrossProfitPerProductReport> getGrossProfitPerProductReport(@Header("Authorization") String authToken,
                                                                     @Path("date0")String from,
                                                                     @Path("date1")String to);

    /**
     * Dashboard figures come back in a single Insights object.
     */
    @GET("/HJYBCFRB/v1/core/dashboard/")
    Call<Insights> getDashboardInsights(@Header("Authorization") String authToken);

    /**
     * Pages are selected by the page query, passed as a String; a null page omits the parameter
     * and the server's default page is returned.
     */
    @GET("/HJYBCFRB/v1/sales/receipts/web/")
    Call<SalesReceipts> getSalesReceiptsPage(@Header("Authorization")String authToken,@Query("page")String number);

    /**
     * Mobile-money payments between the two path dates.
     */
    @GET("/HJYBCFRB/v1/mpesa_payments_report/{date0}/{date1}")
    Call<MpesaPaymentsReport> getMpesaPaymentsReport(@Header("Authorization")String authToken,
                                                     @Path("date0")String startDate,
                                                     @Path("date1")String endDate);

    @GET("/HJYBCFRB/v1/list-categories")
    Call<List<Categories>> getCategoriesList(@Header("Authorization")String authToken);


    /**
     * The receiptNo argument fills {id}; the result is one SalesResult rather than a list.
     */
    @GET("/HJYBCFRB/v1/sale/{id}")
    Call<SalesResult> getSaleById(@Header("Authorization")String authToken,
                                  @Path("id") String receiptNo);

    /**
     * Per-user sales for the path date range, decoded as UserSaleReport.
     */
    @GET("/HJYBCFRB/v1/sales_per_user/{date0}/{date1}")
    Call<UserSaleReport> getSalesPerUserReport(@Header("Authorization") String authToken,@Path("date0")String from,
                                               @Path("date1")String to);

    /**
     * Orders come back as CustomerOrderReturned, a different type from the CustomerOrder posted by
     * createSaleOrder.
     */
    @GET("/HJYBCFRB/v1/sale-orders")
    Call<List<CustomerOrderReturned>> getCustomerOrders(@Header("Authorization")String authToken);

    @GET("/HJYBCFRB/v1/sales_per_location/{date0}/{date1}")
    Call<SalesPerLocationReport> getSalesPerLocationReport(@Header("Authorization") String authToken,
                                                           @Path("date0")String from,
                                                           @Path("date1")String to);

    /**
     * Path has no version segment and ends in a slash, unlike v1/core used by the other business
     * calls.
     */
    @GET("/HJYBCFRB/business-details/")
    Call<BusinessDetails> getBusinessDetails(@Header("Authorization")String authToken);

    /**
     * Dates here go in the query, not the path, so null values are dropped rather than causing an
     * exception.
     */
    @GET("/HJYBCFRB/v1/user_margins")
    Call<UserMargins> getUserMargins(@Header("Authorization")String authToken,
                                     @Query("date0")String startDate,
                                     @Query("date1")String endDate);

    @GET("/HJYBCFRB/v1/purchases")
    Call<List<PurchaseItem>> getPurchases(@Header("Authorization")String authToken);

    /**
     * Per-customer sales for the date range held in the path.
     */
    @GET("/HJYBCFRB/v1/sales_per_customer/{date0}/{date1}")
    Call<CustomerSaleReport> getCustomerSalesReport(@Header("Authorization") String authToken,
                                                    @Path("date0")String from,
                                                    @Path("date1")String to);

    /**
     * Location list from the fixed v1 path with a trailing slash.
     */
    @GET("/HJYBCFRB/v1/locations/")
    Call<List<Locations>> getLocations(@Header("Authorization")String authToken);

    @GET("/HJYBCFRB/v1/gross_profit_per_user/{date0}/{date1}")
    Call<GrossProfitPerUserReport> getGrossProfitPerUserReport(@Header("Authorization") String authToken,
                                                               @Path("date0")String from,
                                                               @Path("date1")String to);

    /**
     * Shares its path with getSalesListByDate but sends no date filter.
     */
    @GET("/HJYBCFRB/v1/list-sales")
    Call<List<SalesResult>> getSalesList(@Header("Authorization")String authToken);

    /**
     * Product purchase totals for the dates placed in the path.
     */
    @GET("/HJYBCFRB/v1/purchase_per_product/{date0}/{date1}")
    Call<PurchasesPerProductReport> getPurchasePerProductReport(@Header("Authorization") String authToken
            ,@Path("date0")String from,
            @Path("date1")String to);

    @GET("/HJYBCFRB/v1/products/")
    Call<List<Products>> getProducts(@Header("Authorization")String authToken);

    @GET("/HJYBCFRB/v1/products/groups/")
    Call<Groups> getProductGroups(@Header("Authorization")String authToken);

    /**
     * Adds date0 and date1 queries to the getSalesList path; if both are null Retrofit omits them
     * and the request matches getSalesList.
     */
    @GET("/HJYBCFRB/v1/list-sales")
    Call<List<SalesResult>> getSalesListByDate(@Header("Authorization")String authToken,
                                               @Query("date0")String startDate,
                                               @Query("date1")String endDate);

    /**
     * Inventory stock list, decoded as Stock items rather than the MyStock items getStock returns.
     */
    @GET("/HJYBCFRB/v1/inventory/stock")
    Call<List<Stock>> getInventoryStock(@Header("Authorization")String authToken);

    /**
     * Uses GET to confirm a transfer; the header is declared between the path arguments, which
     * Retrofit allows because it binds by annotation, not position.
     */
    @GET("/HJYBCFRB/{version}/confirm_transfer/{id}")
    Call<Void> confirmTransfer(@Path("version") String version,
                                                @Header("Authorization")String authToken,
                               @Path("id") String transferId);

    @GET("/HJYBCFRB/v1/expense-types")
    Call<List<ExpenseTypes>> getExpenseTypes(@Header("Authorization")String authToken);

    @GET("/HJYBCFRB/v1/gross_profit_per_location/{date0}/{date1}")
    Call<GrossProfitPerLocationReport> getGrossProfitPerLocationReport(@Header("Authorization") String authToken,
                                                                       @Path("date0")String from,
                                                                       @Path("date1")String to);

    /**
     * Reads one product by id as the BasicProduct type that saveProduct posts.
     */
    @GET("/HJYBCFRB/{version}/product/{product_id}")
    Call<BasicProduct> getProductById(@Header("Authorization")String authToken,
                                      @Path("version") String version,
                                      @Path("product_id") String productId);

    /**
     * Versioned DELETE keyed by product id; Call<Void> means only the status reports the result.
     */
    @DELETE("/HJYBCFRB/{version}/product/{id}")
    Call<Void> deleteProduct(@Header("Authorization")String authToken,
                                                @Path("version") String version,
                                                @Path("id") String productId);
    @GET("/HJYBCFRB/v1/users")
    Call<List<SystemUser>> getUsers(@Header("Authorization")String authToken);

    /**
     * Daily totals for the from and to path dates under v1/reports.
     */
    @GET("/HJYBCFRB/v1/reports/daily_sales/{from}/{to}")
    Call<DailySales> getDailySalesReport(@Header("Authorization") String authToken,
                                                      @Path("from")String from,
                                                      @Path("to") String to);

    /**
     * Debtor list; getDebtorDetails takes one debtor's id for the detail view.
     */
    @GET("/HJYBCFRB/v1/debtors")
    Call<List<Debtors>> getDebtors(@Header("Authorization")String authToken);

    /**
     * Unit list decoded as UnitResults, the same type saveUnit posts.
     */
    @GET("/HJYBCFRB/v1/list-units")
    Call<List<UnitResults>> getUnits(@Header("Authorization")String authToken);
}
