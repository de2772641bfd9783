package com.talsalio.superior.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.talsalio.superior.db.dao.CashDrawerDao;
import com.talsalio.superior.db.dao.CashDrawerItemsDao;
import com.talsalio.superior.db.dao.CategoryDao;
import com.talsalio.superior.db.dao.CreditSettlementDao;
import com.talsalio.superior.db.dao.CustomerDao2;
import com.talsalio.superior.db.dao.ExpenseTypeDao;
import com.talsalio.superior.db.dao.ExpensesDao;
import com.talsalio.superior.db.dao.FullFillOrderDao;
import com.talsalio.superior.db.dao.ItemTransferDao;
import com.talsalio.superior.db.dao.LocationDao;
import com.talsalio.superior.db.dao.NotificationDao;
import com.talsalio.superior.db.dao.OrderDao;
import com.talsalio.superior.db.dao.OrderItemsDao;
import com.talsalio.superior.db.dao.PrinterDao;
import com.talsalio.superior.db.dao.ProductDao;
import com.talsalio.superior.db.dao.ProductVariationDao;
import com.talsalio.superior.db.dao.PurchaseDao;
import com.talsalio.superior.db.dao.PurchaseItemDao;
import com.talsalio.superior.db.dao.PurchasePaymentDao2;
import com.talsalio.superior.db.dao.ReceiptDao;
import com.talsalio.superior.db.dao.ReceiptParticularDao;
import com.talsalio.superior.db.dao.ReceiptPaymentDao;
import com.talsalio.superior.db.dao.ReturnDao;
import com.talsalio.superior.db.dao.StockDao;
import com.talsalio.superior.db.dao.StockInTransitDao;
import com.talsalio.superior.db.dao.StockItemTransferDao;
import com.talsalio.superior.db.dao.StocksTakingDao;
import com.talsalio.superior.db.dao.SupplierDao;

/**
 * Abstract database that declares one getter per DAO. Local_Db_Impl supplies the bodies, and
 * callers reach the single shared object through getInstance.
 */
public abstract class Local_Db extends RoomDatabase {
    private final static String NAME = "superior.db";
    private static volatile Local_Db instance;

    /**
     * Synchronized so that two threads arriving together cannot both see null and build two
     * handles on the same file. Only the Context from the first call is used; later calls return
     * the existing instance and ignore theirs.
     */
    public static synchronized Local_Db getInstance(Context context) {
        if (instance == null) {
            instance = buildDatabase(context);
        }
        return instance;
    }

    /**
     * Every caller of getInstance shares the object built here, keyed only by NAME.
     */
    private static Local_Db buildDatabase(Context context) {
        RoomDatabase.Builder<Local_Db> builder = Room
                .databaseBuilder(
                        context,
                        Local_Db.class,
                        NAME
                );
        builder.fallbackToDestructiveMigration();
        return builder.build();
    }

    /**
     * Each getter returns one DAO per database instance that is cached and reused (see
     * Local_Db_Impl). Match callers by return type, not by method name.
     */
    public abstract OrderDao getCategoryDao();

    public abstract PrinterDao getProductDao();

    public abstract ProductVariationDao getReceiptDao();

    public abstract ProductDao getStockDao();

    public abstract PurchaseDao getPurchaseDao();

    public abstract PurchaseItemDao getPurchaseItemDao();

    public abstract PurchasePaymentDao2 getItemTransferDao();

    public abstract ReceiptParticularDao getLocationDao();

    public abstract ReceiptPaymentDao getCustomerDao();

    public abstract ReceiptDao getPrinterDao();

    public abstract ReturnDao getExpenseTypeDao();

    public abstract StockInTransitDao getCreditDao();

    public abstract StockItemTransferDao getOrderItemDao();

    public abstract StocksTakingDao getSupplierDao();

    public abstract StockDao getStocksTakingDao();

    public abstract SupplierDao getProductVariationDao();

    public abstract CashDrawerDao getReceiptPaymentDao();

    public abstract CashDrawerItemsDao getNotificationDao();

    public abstract CategoryDao getReturnDao();

    public abstract CreditSettlementDao getCreditSettlementDao();

    public abstract CustomerDao2 getReceiptParticularDao();

    public abstract ExpenseTypeDao getStockItemTransferDao();

    public abstract ExpensesDao getOrderDao();

    public abstract FullFillOrderDao getCustomerCreditDao();

    public abstract ItemTransferDao getCashDrawerDao();

    public abstract LocationDao getExpenseDao();

    public abstract NotificationDao getPurchasePaymentDao();

    public abstract OrderItemsDao getFullFillOrderDao();

    /**
     * Built with the version pair 26 and 27; its body makes no schema change.
     */
    static final androidx.room.migration.Migration MIGRATION_26_27 = new Migration26To27(26, 27);
}
