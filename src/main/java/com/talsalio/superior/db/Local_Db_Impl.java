/*
 * Implements the Room database declared by Local_Db: it builds the SQLite open helper, the change
 * tracker and a data wipe, and hands out DAO objects. Every DAO getter shares one lock, the
 * instance itself, for first-time creation, after which reads go lock-free through volatile
 * fields. createOpenHelper wires the framework configuration to LocalDbOpenDelegate, which later
 * calls back into the package-private hooks here. clearAllTables relaxes foreign-key checks,
 * deletes inside one transaction, then checkpoints and compacts the file.
 */
package com.talsalio.superior.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.talsalio.superior.db.dao.CashDrawerDao;
import com.talsalio.superior.db.dao.CashDrawerDaoImpl;
import com.talsalio.superior.db.dao.CashDrawerItemDaoImpl;
import com.talsalio.superior.db.dao.CashDrawerItemsDao;
import com.talsalio.superior.db.dao.CategoriesDaoImpl;
import com.talsalio.superior.db.dao.CategoryDao;
import com.talsalio.superior.db.dao.CreditSettlementDao;
import com.talsalio.superior.db.dao.CreditSettlementDaoImpl;
import com.talsalio.superior.db.dao.CustomerDao;
import com.talsalio.superior.db.dao.CustomerDao2;
import com.talsalio.superior.db.dao.ExpenseDaoImpl;
import com.talsalio.superior.db.dao.ExpenseTypeDao;
import com.talsalio.superior.db.dao.ExpenseTypesDaoImpl;
import com.talsalio.superior.db.dao.ExpensesDao;
import com.talsalio.superior.db.dao.FullFillOrderDao;
import com.talsalio.superior.db.dao.FullFillOrderDaoImpl;
import com.talsalio.superior.db.dao.ItemTransferDao;
import com.talsalio.superior.db.dao.ItemTransferDaoImpl;
import com.talsalio.superior.db.dao.LocationDao;
import com.talsalio.superior.db.dao.LocationDaoImpl;
import com.talsalio.superior.db.dao.NotificationDao;
import com.talsalio.superior.db.dao.NotificationDaoImpl;
import com.talsalio.superior.db.dao.OrderDao;
import com.talsalio.superior.db.dao.OrderDaoImpl;
import com.talsalio.superior.db.dao.OrderItemsDao;
import com.talsalio.superior.db.dao.OrderItemsDaoImpl;
import com.talsalio.superior.db.dao.PrinterDao;
import com.talsalio.superior.db.dao.PrinterDaoImpl;
import com.talsalio.superior.db.dao.ProductDao;
import com.talsalio.superior.db.dao.ProductDaoImpl;
import com.talsalio.superior.db.dao.ProductVariationDao;
import com.talsalio.superior.db.dao.ProductVariationDaoImpl;
import com.talsalio.superior.db.dao.PurchaseDao;
import com.talsalio.superior.db.dao.PurchaseDaoImpl;
import com.talsalio.superior.db.dao.PurchaseItemDao;
import com.talsalio.superior.db.dao.PurchaseItemParticularsDaoImpl;
import com.talsalio.superior.db.dao.PurchasePaymentDao;
import com.talsalio.superior.db.dao.PurchasePaymentDao2;
import com.talsalio.superior.db.dao.ReceiptDao;
import com.talsalio.superior.db.dao.ReceiptDaoImpl;
import com.talsalio.superior.db.dao.ReceiptParticularDao;
import com.talsalio.superior.db.dao.ReceiptParticularDaoImpl;
import com.talsalio.superior.db.dao.ReceiptPaymentDao;
import com.talsalio.superior.db.dao.ReceiptPaymentDaoImpl;
import com.talsalio.superior.db.dao.ReturnDao;
import com.talsalio.superior.db.dao.ReturnsDaoImpl;
import com.talsalio.superior.db.dao.StockDao;
import com.talsalio.superior.db.dao.StockDaoImpl;
import com.talsalio.superior.db.dao.StockInTransitDao;
import com.talsalio.superior.db.dao.StockInTransitDaoImpl;
import com.talsalio.superior.db.dao.StockItemTransferDao;
import com.talsalio.superior.db.dao.StockItemTransferDaoImpl;
import com.talsalio.superior.db.dao.StocksTakingDao;
import com.talsalio.superior.db.dao.StocksTakingDaoImpl;
import com.talsalio.superior.db.dao.SupplierDao;
import com.talsalio.superior.db.dao.SupplierDaoImpl;

import java.util.HashMap;
import java.util.Set;

/**
 * Concrete database. Each DAO is created on first request and cached, clearAllTables() empties all
 * 29 tables, and createInvalidationTracker() passes the same 29 table names to InvalidationTracker.
 */
public final class Local_Db_Impl extends Local_Db {
    /**
     * Each DAO field stays null until its getter first runs. Volatile makes a value written inside
     * the synchronized block visible to threads that read it outside the lock.
     */
    private volatile OrderItemsDao orderItemsDao;
    private volatile OrderDao orderDao;

    private volatile FullFillOrderDao fullFillOrderDao;

    private volatile StocksTakingDao stocksTakingDao;

    private volatile ProductVariationDao productVariationDao;

    private volatile PrinterDao printerDao;

    private volatile NotificationDao notificationDao;

    private volatile PurchaseDao purchaseDao;

    private volatile PurchaseItemDao purchaseItemDao;

    private volatile PurchasePaymentDao2 purchasePaymentDao;

    private volatile CashDrawerDao cashDrawerDao;

    private volatile CashDrawerItemsDao cashDrawerItemsDao;

    private volatile StockItemTransferDao stockItemTransferDao;

    private volatile ItemTransferDao itemTransferDao;

    private volatile StockInTransitDao stockInTransitDao;
    private volatile CategoryDao categoryDao;
    private volatile LocationDao locationDao;
    private volatile ProductDao productDao;
    private volatile ReceiptParticularDao receiptParticularDao;
    private volatile ReceiptPaymentDao receiptPaymentDao;
    private volatile ReceiptDao receiptDao;
    private volatile ReturnDao returnDao;
    private volatile StockDao stockDao;
    private volatile CustomerDao2 customerDao;
    private volatile ExpensesDao expensesDao;
    private volatile ExpenseTypeDao expenseTypeDao;
    private volatile CreditSettlementDao creditSettlementDao;
    private volatile SupplierDao supplierDao;


    @Override
    public OrderDao getOrderDao() {
        // Fast path: once the field is set, it is returned without taking the lock.
        if (orderDao != null) {
            return orderDao;
        } else {
            // Locking on this serializes first-time creation across all getters in the class. The
            // second null check stops two threads that both saw null from each building an
            // OrderDaoImpl; the loser returns the winner's object.
            synchronized (this) {
                if (orderDao == null) {
                    // The DAO is built with this database as its only argument, and that one
                    // object is then returned to all later callers.
                    orderDao = new OrderDaoImpl(this);
                }
                return orderDao;
            }
        }
    }

    @Override
    public PrinterDao getPrinterDao() {
        if (printerDao != null) {
            return printerDao;
        } else {
            synchronized (this) {
                if (printerDao == null) {
                    // Same double-checked creation as getOrderDao; a first call here may briefly
                    // wait on another getter's first call, since they share the lock.
                    printerDao = new PrinterDaoImpl(this);
                }
                return printerDao;
            }
        }
    }

    @Override
    public ProductVariationDao getProductVariationDao() {
        if (productVariationDao != null) {
            return productVariationDao;
        } else {
            synchronized (this) {
                if (productVariationDao == null) {
                    productVariationDao = new ProductVariationDaoImpl(this);
                }
                return productVariationDao;
            }
        }
    }

    @Override
    public ProductDao getProductDao() {
        if (productDao != null) {
            return productDao;
        } else {
            synchronized (this) {
                if (productDao == null) {
                    // After the first call, every caller receives this same ProductDaoImpl, so any
                    // state it keeps is shared.
                    productDao = new ProductDaoImpl(this);
                }
                return productDao;
            }
        }
    }

    @Override
    public PurchaseDao getPurchaseDao() {
        if (purchaseDao != null) {
            return purchaseDao;
        } else {
            synchronized (this) {
                if (purchaseDao == null) {
                    purchaseDao = new PurchaseDaoImpl(this);
                }
                return purchaseDao;
            }
        }
    }

    @Override
    public PurchaseItemDao getPurchaseItemDao() {
        if (purchaseItemDao != null) {
            return purchaseItemDao;
        } else {
            synchronized (this) {
                if (purchaseItemDao == null) {
                    // The field type PurchaseItemDao is filled with an instance of
                    // PurchaseItemParticularsDaoImpl.
                    purchaseItemDao = new PurchaseItemParticularsDaoImpl(this);
                }
                return purchaseItemDao;
            }
        }
    }

    @Override
    public PurchasePaymentDao2 getPurchasePaymentDao() {
        if (purchasePaymentDao != null) {
            return purchasePaymentDao;
        } else {
            synchronized (this) {
                if (purchasePaymentDao == null) {
                    // PurchasePaymentDao is instantiated here, so it is a concrete class whose
                    // instances are PurchasePaymentDao2.
                    purchasePaymentDao = new PurchasePaymentDao(this);
                }
                return purchasePaymentDao;
            }
        }
    }

    @Override
    public ReceiptParticularDao getReceiptParticularDao() {
        if (receiptParticularDao != null) {
            return receiptParticularDao;
        } else {
            synchronized (this) {
                if (receiptParticularDao == null) {
                    receiptParticularDao = new ReceiptParticularDaoImpl(this);
                }
                return receiptParticularDao;
            }
        }
    }

    @Override
    public ReceiptPaymentDao getReceiptPaymentDao() {
        if (receiptPaymentDao != null) {
            return receiptPaymentDao;
        } else {
            synchronized (this) {
                if (receiptPaymentDao == null) {
                    receiptPaymentDao = new ReceiptPaymentDaoImpl(this);
                }
                return receiptPaymentDao;
            }
        }
    }

    @Override
    public ReceiptDao getReceiptDao() {
        if (receiptDao != null) {
            return receiptDao;
        } else {
            synchronized (this) {
                if (receiptDao == null) {
                    receiptDao = new ReceiptDaoImpl(this);
                }
                return receiptDao;
            }
        }
    }

    @Override
    public ReturnDao getReturnDao() {
        if (returnDao != null) {
            return returnDao;
        } else {
            synchronized (this) {
                if (returnDao == null) {
                    // The field type ReturnDao is filled with an instance of ReturnsDaoImpl.
                    returnDao = new ReturnsDaoImpl(this);
                }
                return returnDao;
            }
        }
    }

    @Override
    public StockInTransitDao getStockInTransitDao() {
        if (stockInTransitDao != null) {
            return stockInTransitDao;
        } else {
            synchronized (this) {
                if (stockInTransitDao == null) {
                    // Same pattern: null check outside the lock, a second check inside, then one
                    // shared StockInTransitDaoImpl.
                    stockInTransitDao = new StockInTransitDaoImpl(this);
                }
                return stockInTransitDao;
            }
        }
    }

    @Override
    public StockItemTransferDao getStockItemTransferDao() {
        if (stockItemTransferDao != null) {
            return stockItemTransferDao;
        } else {
            synchronized (this) {
                if (stockItemTransferDao == null) {
                    stockItemTransferDao = new StockItemTransferDaoImpl(this);
                }
                return stockItemTransferDao;
            }
        }
    }

    @Override
    public StocksTakingDao getStocksTakingDao() {
        if (stocksTakingDao != null) {
            return stocksTakingDao;
        } else {
            synchronized (this) {
                if (stocksTakingDao == null) {
                    stocksTakingDao = new StocksTakingDaoImpl(this);
                }
                return stocksTakingDao;
            }
        }
    }

    @Override
    public StockDao getStockDao() {
        if (stockDao != null) {
            return stockDao;
        } else {
            synchronized (this) {
                if (stockDao == null) {
                    // Built at most once per Local_Db_Impl; a second database instance would hold
                    // its own StockDaoImpl.
                    stockDao = new StockDaoImpl(this);
                }
                return stockDao;
            }
        }
    }

    @Override
    public SupplierDao getSupplierDao() {
        if (supplierDao != null) {
            return supplierDao;
        } else {
            synchronized (this) {
                if (supplierDao == null) {
                    // Same double-checked creation; the created SupplierDaoImpl is returned on
                    // this and all later calls.
                    supplierDao = new SupplierDaoImpl(this);
                }
                return supplierDao;
            }
        }
    }

    /**
     * LocalDbOpenDelegate sits in this package but is no subclass of RoomDatabase, so it reaches
     * RoomDatabase's protected mCallbacks, mDatabase and internalInitInvalidationTracker through these.
     */
    java.util.List<Callback> callbacks() {
        // Returns RoomDatabase's own list object, so changes made through it affect the callbacks
        // Room itself sees.
        return mCallbacks;
    }

    void setDatabase(SupportSQLiteDatabase db) {
        // Package-private, so only code in this package can replace the connection RoomDatabase
        // holds in mDatabase.
        mDatabase = db;
    }

    @Override
    protected void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
        // Adds no behavior; redeclaring the protected method in this package is what makes it
        // callable from same-package classes.
        super.internalInitInvalidationTracker(db);
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper wraps LocalDbOpenDelegate so the delegate's create, open and validation
        // steps run when the file is first opened; the two strings are passed as its schema hash
        // arguments.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new LocalDbOpenDelegate(Local_Db_Impl.this, 36), "aa2dec8b7799e50dfdd79950bce2d765", "982cf46409a5c3514662d3271ac07575");
        final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        // The file name comes from the configuration; through Local_Db's builder that is
        // superior.db.
        _builder.name(config.name);
        _builder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _config = _builder.build();
        // The factory carried in the configuration builds the actual helper, so a different
        // factory set on the builder changes how the file is opened without touching this method.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_config);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Room's check that throws when called on the main thread, since the deletes, checkpoint
        // and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();


        // Chooses how foreign keys are relaxed: defer_foreign_keys on API 21 and later, turning
        // foreign_keys off entirely on older releases.
        final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        try {
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            if (_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // This list and the one in createInvalidationTracker() must name the same 29 tables; a table left out here
            // keeps its rows after a wipe.
            _db.execSQL("DELETE FROM `Categories`");

            _db.execSQL("DELETE FROM `Products`");

            _db.execSQL("DELETE FROM `Locations`");

            _db.execSQL("DELETE FROM `ReceiptParticular`");

            _db.execSQL("DELETE FROM `Receipts`");

            _db.execSQL("DELETE FROM `ReceiptPayment`");

            _db.execSQL("DELETE FROM `Returns`");

            _db.execSQL("DELETE FROM `Stock`");

            _db.execSQL("DELETE FROM `Customer`");

            _db.execSQL("DELETE FROM `Expenses`");

            _db.execSQL("DELETE FROM `ExpenseTypes`");

            _db.execSQL("DELETE FROM `CreditSettlement`");

            _db.execSQL("DELETE FROM `Credits`");

            _db.execSQL("DELETE FROM `Supplier`");

            _db.execSQL("DELETE FROM `OrderEntity`");

            _db.execSQL("DELETE FROM `OrderItems`");

            _db.execSQL("DELETE FROM `FullFillOrder`");

            _db.execSQL("DELETE FROM `StocksTaking`");

            _db.execSQL("DELETE FROM `ProductVariation`");

            _db.execSQL("DELETE FROM `Printer`");

            _db.execSQL("DELETE FROM `NotificationMessages`");

            _db.execSQL("DELETE FROM `Purchase`");

            _db.execSQL("DELETE FROM `PurchaseItemParticulars`");

            _db.execSQL("DELETE FROM `PurchasePayment`");

            _db.execSQL("DELETE FROM `CashDrawer`");

            _db.execSQL("DELETE FROM `CashDrawerItems`");

            _db.execSQL("DELETE FROM `StockItemTransfer`");

            _db.execSQL("DELETE FROM `ItemTransfer`");

            _db.execSQL("DELETE FROM `StockInTransit`");

            // Reached only if all 29 deletes succeed; if any execSQL throws, this is skipped and
            // endTransaction rolls everything back, leaving no table partly wiped.
            super.setTransactionSuccessful();
        } finally {
            // Commits when marked successful, otherwise rolls back; either way the checkpoint and
            // VACUUM below still run.
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // A FULL checkpoint copies write-ahead-log content into the main file before VACUUM
            // rebuilds it. The object returned by _db.query is closed at once, since only the
            // checkpoint's effect is wanted, not its result row.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM rebuilds the file to hand back pages freed by the deletes. SQLite refuses it
            // inside an open transaction, and here it runs only when _db.inTransaction() returns false.
            if (!_db.inTransaction()) {
                // Example: if clearAllTables is called inside a caller's transaction,
                // endTransaction above closes only the nested level, inTransaction() stays true
                // and the file is left without VACUUM.
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker is told of no shadow tables and no views; it watches
        // only the listed tables by their own names.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These 29 names must stay in step with the DELETE list in clearAllTables(); adding a table means
        // adding it in both places.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Categories", "Products", "Locations", "ReceiptParticular", "Receipts", "ReceiptPayment", "Returns", "Stock", "Customer", "ExpenseTypes", "Expenses", "CreditSettlement", "Credits", "Supplier", "OrderEntity", "OrderItems", "FullFillOrder", "StocksTaking", "ProductVariation", "Printer", "NotificationMessages", "Purchase", "PurchaseItemParticulars", "PurchasePayment", "CashDrawer", "CashDrawerItems", "StockItemTransfer", "ItemTransfer", "StockInTransit");
    }

    @Override
    public CashDrawerDao getCashDrawerDao() {
        if (cashDrawerDao != null) {
            return cashDrawerDao;
        } else {
            synchronized (this) {
                if (cashDrawerDao == null) {
                    cashDrawerDao = new CashDrawerDaoImpl(this);
                }
                return cashDrawerDao;
            }
        }
    }

    @Override
    public CashDrawerItemsDao getCashDrawerItemsDao() {
        if (cashDrawerItemsDao != null) {
            return cashDrawerItemsDao;
        } else {
            synchronized (this) {
                if (cashDrawerItemsDao == null) {
                    cashDrawerItemsDao = new CashDrawerItemDaoImpl(this);
                }
                return cashDrawerItemsDao;
            }
        }
    }

    @Override
    public CategoryDao getCategoryDao() {
        if (categoryDao != null) {
            return categoryDao;
        } else {
            synchronized (this) {
                if (categoryDao == null) {
                    categoryDao = new CategoriesDaoImpl(this);
                }
                return categoryDao;
            }
        }
    }

    @Override
    public CreditSettlementDao getCreditSettlementDao() {
        if (creditSettlementDao != null) {
            return creditSettlementDao;
        } else {
            synchronized (this) {
                if (creditSettlementDao == null) {
                    creditSettlementDao = new CreditSettlementDaoImpl(this);
                }
                return creditSettlementDao;
            }
        }
    }

    @Override
    public CustomerDao2 getCustomerDao() {
        if (customerDao != null) {
            return customerDao;
        } else {
            synchronized (this) {
                if (customerDao == null) {
                    customerDao = new CustomerDao(this);
                }
                return customerDao;
            }
        }
    }

    @Override
    public ExpenseTypeDao getExpenseTypeDao() {
        if (expenseTypeDao != null) {
            return expenseTypeDao;
        } else {
            synchronized (this) {
                if (expenseTypeDao == null) {
                    expenseTypeDao = new ExpenseTypesDaoImpl(this);
                }
                return expenseTypeDao;
            }
        }
    }

    @Override
    public ExpensesDao getExpensesDao() {
        if (expensesDao != null) {
            return expensesDao;
        } else {
            synchronized (this) {
                if (expensesDao == null) {
                    expensesDao = new ExpenseDaoImpl(this);
                }
                return expensesDao;
            }
        }
    }

    @Override
    public FullFillOrderDao getFullFillOrderDao() {
        if (fullFillOrderDao != null) {
            return fullFillOrderDao;
        } else {
            synchronized (this) {
                if (fullFillOrderDao == null) {
                    fullFillOrderDao = new FullFillOrderDaoImpl(this);
                }
                return fullFillOrderDao;
            }
        }
    }

    @Override
    public ItemTransferDao getItemTransferDao() {
        if (itemTransferDao != null) {
            return itemTransferDao;
        } else {
            synchronized (this) {
                if (itemTransferDao == null) {
                    itemTransferDao = new ItemTransferDaoImpl(this);
                }
                return itemTransferDao;
            }
        }
    }

    @Override
    public LocationDao getLocationDao() {
        if (locationDao != null) {
            return locationDao;
        } else {
            synchronized (this) {
                if (locationDao == null) {
                    locationDao = new LocationDaoImpl(this);
                }
                return locationDao;
            }
        }
    }

    @Override
    public NotificationDao getNotificationDao() {
        if (notificationDao != null) {
            return notificationDao;
        } else {
            synchronized (this) {
                if (notificationDao == null) {
                    notificationDao = new NotificationDaoImpl(this);
                }
                return notificationDao;
            }
        }
    }

    @Override
    public OrderItemsDao getOrderItemsDao() {
        if (orderItemsDao != null) {
            return orderItemsDao;
        } else {
            synchronized (this) {
                if (orderItemsDao == null) {
                    orderItemsDao = new OrderItemsDaoImpl(this);
                }
                return orderItemsDao;
            }
        }
    }
}
