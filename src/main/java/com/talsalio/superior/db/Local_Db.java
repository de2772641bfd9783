/*
 * Declares the app's Room database as a process-wide singleton and lists every DAO it hands out.
 * getInstance builds the database on the first call and returns that same object afterwards. Room
 * supplies the concrete subclass, Local_Db_Impl, which implements each abstract getter below.
 */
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

public abstract class Local_Db extends RoomDatabase {
    private final static String NAME = "superior.db";
    /**
     * Volatile, so the reference written under the class lock is fully visible to other threads;
     * getInstance still takes that lock on every call.
     */
    private static volatile Local_Db instance;

    /**
     * Static synchronized locks Local_Db.class, so two threads calling at once cannot each build a
     * database. Only the context passed on the very first call is used; later contexts are
     * ignored.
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
        // Room locates the implementation by appending _Impl to the class name, which resolves to
        // Local_Db_Impl in this package.
        RoomDatabase.Builder<Local_Db> builder = Room
                .databaseBuilder(
                        context,
                        Local_Db.class,
                        NAME
                );
        // When the stored schema version differs from the code's and no registered migration
        // covers the step, Room drops and recreates the tables instead of throwing, so local rows
        // are lost.
        builder.fallbackToDestructiveMigration();
        return builder.build();
    }

    /**
     * Each getter returns one DAO per database instance that is cached and reused (see
     * Local_Db_Impl).
     */
    public abstract OrderDao getOrderDao();

    public abstract PrinterDao getPrinterDao();

    public abstract ProductVariationDao getProductVariationDao();

    public abstract ProductDao getProductDao();

    public abstract PurchaseDao getPurchaseDao();

    public abstract PurchaseItemDao getPurchaseItemDao();

    /**
     * Declared as PurchasePaymentDao2; Local_Db_Impl fills it with an instance of the class
     * PurchasePaymentDao.
     */
    public abstract PurchasePaymentDao2 getPurchasePaymentDao();

    public abstract ReceiptParticularDao getReceiptParticularDao();

    public abstract ReceiptPaymentDao getReceiptPaymentDao();

    public abstract ReceiptDao getReceiptDao();

    public abstract ReturnDao getReturnDao();

    public abstract StockInTransitDao getStockInTransitDao();

    public abstract StockItemTransferDao getStockItemTransferDao();

    public abstract StocksTakingDao getStocksTakingDao();

    public abstract StockDao getStockDao();

    public abstract SupplierDao getSupplierDao();

    public abstract CashDrawerDao getCashDrawerDao();

    public abstract CashDrawerItemsDao getCashDrawerItemsDao();

    public abstract CategoryDao getCategoryDao();

    public abstract CreditSettlementDao getCreditSettlementDao();

    /**
     * Declared as CustomerDao2; Local_Db_Impl fills it with an instance of the class CustomerDao.
     */
    public abstract CustomerDao2 getCustomerDao();

    public abstract ExpenseTypeDao getExpenseTypeDao();

    public abstract ExpensesDao getExpensesDao();

    public abstract FullFillOrderDao getFullFillOrderDao();

    public abstract ItemTransferDao getItemTransferDao();

    public abstract LocationDao getLocationDao();

    public abstract NotificationDao getNotificationDao();

    public abstract OrderItemsDao getOrderItemsDao();

    /**
     * Created once when the class is initialized; the two arguments become the Migration's start
     * and end schema versions.
     */
    static final androidx.room.migration.Migration MIGRATION_26_27 = new Migration26To27(26, 27);
}
