/*
 * Defines, builds, drops and checks the on-device SQLite schema of twenty-nine tables for a Room
 * database, and passes each lifecycle event on to the callbacks held by a Local_Db_Impl.
 * RoomOpenHelper drives it: for a new file it calls createAllTables and then onCreate; on a
 * version change it runs migrations between onPreMigrate and onPostMigrate, or calls dropAllTables
 * when it rebuilds from scratch; it checks the result with onValidateSchema and calls onOpen once
 * the database is ready. The CREATE statements, the DROP list and the expected TableInfo objects
 * describe the same tables, columns, keys and indexes, so a change to one must be made in all
 * three. The only state shared between the hooks is the owner passed in at construction.
 */
package com.talsalio.superior.db;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * A RoomOpenHelper.Delegate tied to one Local_Db_Impl. Each hook receives the
 * SupportSQLiteDatabase being opened as an argument. Only onOpen passes that handle on to the
 * owner, through setDatabase; every other hook uses it for the length of the call alone.
 */
class LocalDbOpenDelegate extends RoomOpenHelper.Delegate{

    /**
     * The owner shared by every hook. Its callbacks() list gets every lifecycle event, and in
     * onOpen it also gets the open connection. The field is final, so all hooks of one delegate
     * talk to the same instance.
     */
    final Local_Db_Impl  database;
    /**
     * The version is handed to RoomOpenHelper.Delegate, which keeps it as the schema version for
     * this set of tables. The owner must not be null, because every hook except createAllTables,
     * onPreMigrate, onPostMigrate and onValidateSchema dereferences it.
     */
    LocalDbOpenDelegate(Local_Db_Impl  impl, int version)
    {
        // The superclass has to receive the version before anything else runs, since the Java
        // language requires the super call to come first.
        super(version);
        this.database = impl;
    }

    /**
     * Builds every table and index on an empty file. Each statement uses IF NOT EXISTS, so a table
     * that is already there is left as it is and its columns are not compared; a table of a
     * different shape is only caught later by onValidateSchema. Tables are created in list order.
     * SQLite accepts a FOREIGN KEY that names a table not yet created, which lets
     * ReceiptParticular refer to Receipts before Receipts exists.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Ids here, and in most tables below, are TEXT primary keys that the caller supplies;
        // SQLite does not allocate them. NOT NULL on id is needed because SQLite lets a PRIMARY
        // KEY that is not an INTEGER PRIMARY KEY hold NULL, and this clause rejects such rows.
        // name is nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Categories` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // Every price column is TEXT, so any SQL ORDER BY or text comparison on these values goes
        // character by character: '9' sorts after '10'. Only id is NOT NULL, so any other field of
        // a product row may be absent.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Products` (`id` TEXT NOT NULL, `label` TEXT, `name` TEXT, `category` TEXT, `basic_price` TEXT, `purchase_price` TEXT, `retail_price` TEXT, `wholesale_price` TEXT, `variation` TEXT, `sku` TEXT, `product_image` TEXT, PRIMARY KEY(`id`))");
        // Plain contact and type fields, all nullable TEXT. No other table in this schema has a
        // foreign key that points at Locations.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Locations` (`id` TEXT NOT NULL, `name` TEXT, `address` TEXT, `phone` TEXT, `email` TEXT, `type` TEXT, PRIMARY KEY(`id`))");
        // Two foreign keys. product refers to Products with NO ACTION, and receipt refers to
        // Receipts with ON DELETE CASCADE, so deleting a receipt also deletes its rows here. Both
        // work only while foreign keys are on for the connection, as onOpen sets them.
        // synch_status is INTEGER NOT NULL with no default, so every insert must give it a value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReceiptParticular` (`id` TEXT NOT NULL, `product` TEXT, `location` TEXT, `units` TEXT, `price` TEXT, `receipt` TEXT, `var_id` TEXT, `var_name` TEXT, `synch_status` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`product`) REFERENCES `Products`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`receipt`) REFERENCES `Receipts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes on both foreign-key columns let the cascade and the key checks find child rows
        // without scanning the whole table. Their names must match, character for character, the
        // TableInfo.Index names that onValidateSchema expects.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ReceiptParticular_product` ON `ReceiptParticular` (`product`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ReceiptParticular_receipt` ON `ReceiptParticular` (`receipt`)");
        // The parent of ReceiptParticular's cascade. ReceiptPayment also has a receipt column, but
        // no foreign key links it here, so payments stay in place when their receipt is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Receipts` (`id` TEXT NOT NULL, `date` TEXT, `order_number` TEXT, `local_date` TEXT, `customer` TEXT, `synch_status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // amount is nullable TEXT, unlike the REAL amounts of PurchasePayment and CashDrawerItems.
        // synch_status follows the same NOT NULL rule as in Receipts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReceiptPayment` (`id` TEXT NOT NULL, `type` TEXT, `receipt` TEXT, `amount` TEXT, `transaction_id` TEXT, `synch_status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // qty is TEXT and product has no foreign key, so the database enforces neither a number
        // format nor the existence of the product.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Returns` (`id` TEXT NOT NULL, `product` TEXT, `qty` TEXT, `date` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite allocate ids through its sqlite_sequence table and never
        // reuse the id of a deleted row. total and minimum_required are REAL NOT NULL, so every
        // insert must give a numeric value for both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Stock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product` TEXT, `total` REAL NOT NULL, `minimum_required` REAL NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Customer` (`id` TEXT NOT NULL, `name` TEXT, `phone` TEXT, `email` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
        // Parent table for Expenses.type_id. A type still in use by an expense cannot be deleted
        // while foreign keys are on, because the reference is NO ACTION.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ExpenseTypes` (`id` TEXT NOT NULL, `title` TEXT, PRIMARY KEY(`id`))");
        // type_id refers to ExpenseTypes with NO ACTION. With foreign keys on, an expense cannot
        // name a type that does not exist, but a null type_id passes, since the column is nullable
        // and SQLite does not check null child keys. amount is REAL NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Expenses` (`id` TEXT NOT NULL, `date` TEXT, `amount` REAL NOT NULL, `narration` TEXT, `type_id` TEXT, `local_date` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`type_id`) REFERENCES `ExpenseTypes`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Lets the foreign-key check on ExpenseTypes deletes find matching expenses without a full
        // scan. The name must match the index that validation expects.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Expenses_type_id` ON `Expenses` (`type_id`)");
        // amount is REAL NOT NULL, while every other column apart from id may be null, so one row
        // can hold any mix of via, phone_number, transaction_id and cheque_number.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CreditSettlement` (`id` TEXT NOT NULL, `customer_id` TEXT, `amount` REAL NOT NULL, `date` TEXT, `via` TEXT, `phone_number` TEXT, `transaction_id` TEXT, `cheque_number` TEXT, PRIMARY KEY(`id`))");
        // Unlike CreditSettlement, amount here is nullable TEXT. The column orderNo uses camel
        // case, and queries must spell it the same way.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Credits` (`id` TEXT NOT NULL, `customer` TEXT, `amount` TEXT, `local_date` TEXT, `orderNo` TEXT, PRIMARY KEY(`id`))");
        // Every column is NOT NULL, so an insert that leaves any supplier field null fails with a
        // constraint error instead of storing the row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Supplier` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // All six columns are required. Neither customer_id nor customer has a foreign key, so
        // nothing in the database ties an order to a row of Customer.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OrderEntity` (`id` TEXT NOT NULL, `customer_id` TEXT NOT NULL, `date_of_delivery` TEXT NOT NULL, `state` TEXT NOT NULL, `placed_on` TEXT NOT NULL, `customer` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The id is allocated by SQLite through AUTOINCREMENT. order_id links an item to
        // OrderEntity only by value, without a foreign key. book is INTEGER NOT NULL, and the
        // camel-case productPrice must be written the same way in queries and in the validation
        // map.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OrderItems` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_id` TEXT NOT NULL, `product_name` TEXT NOT NULL, `order_id` TEXT NOT NULL, `units` TEXT NOT NULL, `location_id` TEXT NOT NULL, `book` INTEGER NOT NULL, `productPrice` TEXT NOT NULL, `product_var_id` TEXT NOT NULL, `product_var_name` TEXT NOT NULL)");
        // order is an SQL keyword, so the backtick quoting is needed. A query written by hand that
        // names this column without quotes fails to parse.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FullFillOrder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order` TEXT NOT NULL, `receipt` TEXT NOT NULL, `date` TEXT NOT NULL)");
        // done and sync are INTEGER NOT NULL and new_quantity is REAL NOT NULL, so a stock count
        // can hold a fractional quantity. The column variantId is camel case while the rest are
        // snake case.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StocksTaking` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_name` TEXT NOT NULL, `product_id` TEXT NOT NULL, `variantId` TEXT NOT NULL, `new_quantity` REAL NOT NULL, `done` INTEGER NOT NULL, `sync` INTEGER NOT NULL, `location` TEXT NOT NULL)");
        // The key column is variation_id, not id. Validation gives that column primary-key
        // position 1. product_id has no foreign key to Products.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductVariation` (`variation_id` TEXT NOT NULL, `product_id` TEXT NOT NULL, `variation_name` TEXT NOT NULL, `purchase_price` TEXT NOT NULL, `retail_price` TEXT NOT NULL, `base_selling_price` TEXT NOT NULL, PRIMARY KEY(`variation_id`))");
        // The id is allocated through AUTOINCREMENT, and every other column is required, including
        // the INTEGER defaultStatus.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Printer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `socket_address` TEXT NOT NULL, `printer_uuid` TEXT NOT NULL, `defaultStatus` INTEGER NOT NULL)");
        // read_status is INTEGER NOT NULL like defaultStatus above. Ids are never reused, because
        // of AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationMessages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `type` TEXT NOT NULL, `time` TEXT NOT NULL, `read_status` INTEGER NOT NULL)");
        // The status column is spelled sync_status here, while the receipt tables use
        // synch_status. Queries must use the spelling of the table they read. date, local_date and
        // both status columns are required, and the rest may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Purchase` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `local_date` TEXT NOT NULL, `purchaseOrderNumber` TEXT, `supplierId` TEXT, `supplierName` TEXT, `location_id` TEXT, `location_name` TEXT, `sync_status` INTEGER NOT NULL, `complete_status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Cascades from Purchase on delete, as ReceiptParticular does from Receipts. No index is
        // created on purchase_id, so with foreign keys on, deleting a purchase finds its items by
        // scanning this table. The three prices are REAL NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PurchaseItemParticulars` (`id` TEXT NOT NULL, `purchase_id` TEXT NOT NULL, `product_name` TEXT NOT NULL, `product_id` TEXT NOT NULL, `variant_name` TEXT NOT NULL, `variant_id` TEXT NOT NULL, `units` TEXT NOT NULL, `buying_price` REAL NOT NULL, `retail_price` REAL NOT NULL, `wholesale_price` REAL NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`purchase_id`) REFERENCES `Purchase`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // purchase_id has no foreign key, so payments are not removed when their purchase is
        // deleted. Every column is required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PurchasePayment` (`id` TEXT NOT NULL, `purchase_id` TEXT NOT NULL, `type` TEXT NOT NULL, `amount` REAL NOT NULL, `transaction_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Every column is required. starting_balance is REAL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CashDrawer` (`id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `shop_id` TEXT NOT NULL, `starting_balance` REAL NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // drawer_id links an item to CashDrawer only by value, with no foreign key. Every column
        // is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CashDrawerItems` (`id` TEXT NOT NULL, `drawer_id` TEXT NOT NULL, `amount` REAL NOT NULL, `type` TEXT NOT NULL, `money_form` TEXT NOT NULL, `transaction_type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The four endpoint columns may be null, while date, status and sync are required. status
        // and sync are INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StockItemTransfer` (`id` TEXT NOT NULL, `from_id` TEXT, `to_id` TEXT, `from_name` TEXT, `to_name` TEXT, `date` TEXT NOT NULL, `status` INTEGER NOT NULL, `sync` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only reason may be null. transfer_id links an item to StockItemTransfer only by value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ItemTransfer` (`id` TEXT NOT NULL, `reason` TEXT, `product_id` TEXT NOT NULL, `product_name` TEXT NOT NULL, `transfer_amount` REAL NOT NULL, `transfer_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // id is an INTEGER PRIMARY KEY without AUTOINCREMENT. SQLite gives a new row the largest
        // id plus one, so after the row with the highest id is deleted, that id can be handed out
        // again. product is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StockInTransit` (`id` INTEGER NOT NULL, `date` TEXT NOT NULL, `reason` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `product` TEXT, `destination` TEXT NOT NULL, `origin` TEXT NOT NULL, `variant_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Created next to the app tables but missing from dropAllTables, so it survives a
        // destructive rebuild. RoomOpenHelper reads the identity_hash stored here when the file is
        // opened again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps one row, so running creation again overwrites the
        // hash instead of failing on the primary key. The string is compared as it stands and
        // never parsed. It must equal the identity hash that the RoomOpenHelper for this database
        // is built with, or opening fails Room's identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aa2dec8b7799e50dfdd79950bce2d765')");
    }

    /**
     * Drops the twenty-nine app tables in the same order they were created, then tells every
     * callback. IF EXISTS lets it run on a file where some tables were never created. Indexes need
     * no DROP INDEX, because SQLite drops them together with their table. room_master_table is not
     * dropped, and createAllTables later rewrites its row.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Categories`");
        db.execSQL("DROP TABLE IF EXISTS `Products`");
        db.execSQL("DROP TABLE IF EXISTS `Locations`");
        db.execSQL("DROP TABLE IF EXISTS `ReceiptParticular`");
        db.execSQL("DROP TABLE IF EXISTS `Receipts`");
        db.execSQL("DROP TABLE IF EXISTS `ReceiptPayment`");
        db.execSQL("DROP TABLE IF EXISTS `Returns`");
        db.execSQL("DROP TABLE IF EXISTS `Stock`");
        db.execSQL("DROP TABLE IF EXISTS `Customer`");
        db.execSQL("DROP TABLE IF EXISTS `ExpenseTypes`");
        db.execSQL("DROP TABLE IF EXISTS `Expenses`");
        db.execSQL("DROP TABLE IF EXISTS `CreditSettlement`");
        db.execSQL("DROP TABLE IF EXISTS `Credits`");
        db.execSQL("DROP TABLE IF EXISTS `Supplier`");
        db.execSQL("DROP TABLE IF EXISTS `OrderEntity`");
        db.execSQL("DROP TABLE IF EXISTS `OrderItems`");
        db.execSQL("DROP TABLE IF EXISTS `FullFillOrder`");
        db.execSQL("DROP TABLE IF EXISTS `StocksTaking`");
        db.execSQL("DROP TABLE IF EXISTS `ProductVariation`");
        db.execSQL("DROP TABLE IF EXISTS `Printer`");
        db.execSQL("DROP TABLE IF EXISTS `NotificationMessages`");
        db.execSQL("DROP TABLE IF EXISTS `Purchase`");
        db.execSQL("DROP TABLE IF EXISTS `PurchaseItemParticulars`");
        db.execSQL("DROP TABLE IF EXISTS `PurchasePayment`");
        db.execSQL("DROP TABLE IF EXISTS `CashDrawer`");
        db.execSQL("DROP TABLE IF EXISTS `CashDrawerItems`");
        db.execSQL("DROP TABLE IF EXISTS `StockItemTransfer`");
        db.execSQL("DROP TABLE IF EXISTS `ItemTransfer`");
        db.execSQL("DROP TABLE IF EXISTS `StockInTransit`");
        // callbacks() is read again for the null check, for the size and for every get. The size
        // is fixed before the first call, so the list must keep its length while the callbacks
        // run.
        if (this.database.callbacks() != null)
        {
            for (int i = 0, _size = this.database.callbacks().size(); i < _size; i++) {
                // Each callback receives the same db after all drops have run, so it sees a file
                // with none of the app tables in place.
                this.database.callbacks().get(i).onDestructiveMigration(db);
            }
        }
    }

    /**
     * Only passes the event on. Tables already exist from createAllTables, so a callback can write
     * seed rows into them here. A null callbacks() result skips the loop and leaves the hook with
     * nothing to do.
     */
    @Override
    protected void onCreate(SupportSQLiteDatabase db)
    {
        if (this.database.callbacks() != null)
        {
            // The same loop shape as in dropAllTables: the size is read once, then each entry is
            // fetched by index in list order.
            for (int i = 0, _size = this.database.callbacks().size(); i < _size; i++) {
                this.database.callbacks().get(i).onCreate(db);
            }
        }
    }

    /**
     * The order of the steps matters. The owner gets the handle first, foreign keys are switched
     * on before the invalidation tracker or any callback touches data, and callbacks run last, so
     * they see the database fully set up.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Hands this connection to the owner before any other step, so the owner's later steps,
        // including internalInitInvalidationTracker, act on the same handle the callbacks receive.
        this.database.setDatabase(db);
        db.execSQL("PRAGMA foreign_keys = ON");
        this.database.internalInitInvalidationTracker(db);
        if (this.database.callbacks() != null)
        {
            // Callbacks run in list order, each with the prepared db. Foreign keys are already on,
            // so any writes they make are checked against the keys.
            for (int i = 0, _size = this.database.callbacks().size(); i < _size; i++) {
                this.database.callbacks().get(i).onOpen(db);
            }
        }
    }

    /**
     * Nothing runs before migrations. Any preparation a migration needs must happen inside the
     * migration itself.
     */
    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    /**
     * Runs once the migrations are done, before the schema is validated.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
        // DBUtil.dropFtsSyncTriggers removes the triggers Room uses to keep full-text-search
        // tables in sync. None of the tables created here is a full-text-search table.
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Checks the tables one at a time in creation order. For each one it builds the expected
     * TableInfo from column, foreign-key and index descriptions, reads the actual shape with
     * TableInfo.read and compares the two with equals. The first difference returns a failed
     * ValidationResult that names that table and shows both shapes, and no later table is read.
     * Only when all twenty-nine match does it return success with a null message.
     */
    @Override
    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The number given to each HashMap and HashSet is only an initial capacity equal to the
        // entries put in. Adding an entry without raising it still works; the collection simply
        // grows.
        HashMap _columnsCategories = new HashMap(2);
        // TableInfo.Column takes the name, the declared type, a not-null flag, the primary-key
        // position, a default and one more int. For id this gives ("TEXT", true, 1) from TEXT NOT
        // NULL plus PRIMARY KEY(`id`). Non-key columns use position 0. No CREATE statement
        // declares a DEFAULT, so every default is null.
        _columnsCategories.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        // Empty sets state that the expected Categories table has no foreign keys and no indexes,
        // matching its CREATE statement.
        HashSet _foreignKeysCategories = new HashSet(0);
        HashSet _indicesCategories = new HashSet(0);
        TableInfo _infoCategories = new TableInfo("Categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        // Reads the live table's columns, foreign keys and indexes from db. For a table that does
        // not exist, the result has no columns, so the comparison fails and the message shows what
        // was expected.
        TableInfo _existingCategories = TableInfo.read(db, "Categories");
        // The message gives the table name, the mapped class in parentheses, then the expected and
        // found shapes on separate lines, so both shapes can be read side by side.
        if (!_infoCategories.equals(_existingCategories)) {
            // Returning here skips every later table. Each next check sits in the else branch,
            // which is how the method stops at the first difference.
            return new RoomOpenHelper.ValidationResult(false, "Categories(com.talsalio.superior.models.Categories).\n Expected:\n" + _infoCategories + "\n Found:\n" + _existingCategories);
        }
        else {
            // Eleven entries, one for each column of the Products CREATE statement. Only id is
            // flagged not-null, matching the SQL, where every price column is nullable TEXT.
            HashMap _columnsProducts = new HashMap(11);
            _columnsProducts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            _columnsProducts.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
            _columnsProducts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
            _columnsProducts.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
            _columnsProducts.put("basic_price", new TableInfo.Column("basic_price", "TEXT", false, 0, null, 1));
            _columnsProducts.put("purchase_price", new TableInfo.Column("purchase_price", "TEXT", false, 0, null, 1));
            _columnsProducts.put("retail_price", new TableInfo.Column("retail_price", "TEXT", false, 0, null, 1));
            _columnsProducts.put("wholesale_price", new TableInfo.Column("wholesale_price", "TEXT", false, 0, null, 1));
            _columnsProducts.put("variation", new TableInfo.Column("variation", "TEXT", false, 0, null, 1));
            _columnsProducts.put("sku", new TableInfo.Column("sku", "TEXT", false, 0, null, 1));
            _columnsProducts.put("product_image", new TableInfo.Column("product_image", "TEXT", false, 0, null, 1));
            HashSet _foreignKeysProducts = new HashSet(0);
            HashSet _indicesProducts = new HashSet(0);
            // Products, like Categories, expects no foreign keys or indexes.
            TableInfo _infoProducts = new TableInfo("Products", _columnsProducts, _foreignKeysProducts, _indicesProducts);
            TableInfo _existingProducts = TableInfo.read(db, "Products");
            if (!_infoProducts.equals(_existingProducts)) {
                return new RoomOpenHelper.ValidationResult(false, "Products(com.talsalio.superior.models.Products).\n Expected:\n" + _infoProducts + "\n Found:\n" + _existingProducts);
            }
            else {
                // Six columns, all nullable apart from the key.
                HashMap _columnsLocations = new HashMap(6);
                _columnsLocations.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsLocations.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsLocations.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                _columnsLocations.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                _columnsLocations.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                _columnsLocations.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysLocations = new HashSet(0);
                HashSet _indicesLocations = new HashSet(0);
                TableInfo _infoLocations = new TableInfo("Locations", _columnsLocations, _foreignKeysLocations, _indicesLocations);
                TableInfo _existingLocations = TableInfo.read(db, "Locations");
                if (!_infoLocations.equals(_existingLocations)) {
                    return new RoomOpenHelper.ValidationResult(false, "Locations(com.talsalio.superior.models.Locations).\n Expected:\n" + _infoLocations + "\n Found:\n" + _existingLocations);
                }
                else {
                    // Nine columns. synch_status is the only non-key column flagged not-null,
                    // because it is the only INTEGER NOT NULL in that CREATE statement.
                    HashMap _columnsReceiptParticular = new HashMap(9);
                    _columnsReceiptParticular.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                    _columnsReceiptParticular.put("product", new TableInfo.Column("product", "TEXT", false, 0, null, 1));
                    _columnsReceiptParticular.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                    _columnsReceiptParticular.put("units", new TableInfo.Column("units", "TEXT", false, 0, null, 1));
                    _columnsReceiptParticular.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
                    _columnsReceiptParticular.put("receipt", new TableInfo.Column("receipt", "TEXT", false, 0, null, 1));
                    _columnsReceiptParticular.put("var_id", new TableInfo.Column("var_id", "TEXT", false, 0, null, 1));
                    _columnsReceiptParticular.put("var_name", new TableInfo.Column("var_name", "TEXT", false, 0, null, 1));
                    _columnsReceiptParticular.put("synch_status", new TableInfo.Column("synch_status", "INTEGER", true, 0, null, 1));
                    // Two foreign keys, one for each reference in the SQL.
                    HashSet _foreignKeysReceiptParticular = new HashSet(2);
                    // TableInfo.ForeignKey takes the referenced table, then the on-delete action,
                    // then the on-update action, then the child and parent column lists. Products
                    // has NO ACTION for both.
                    _foreignKeysReceiptParticular.add(new TableInfo.ForeignKey("Products", "NO ACTION", "NO ACTION", Arrays.asList("product"), Arrays.asList("id")));
                    // The SQL writes ON UPDATE NO ACTION before ON DELETE CASCADE, but the
                    // arguments go on-delete first. That makes this entry ("CASCADE", "NO
                    // ACTION"); swapping the two would no longer match the table as created.
                    _foreignKeysReceiptParticular.add(new TableInfo.ForeignKey("Receipts", "CASCADE", "NO ACTION", Arrays.asList("receipt"), Arrays.asList("id")));
                    HashSet _indicesReceiptParticular = new HashSet(2);
                    // TableInfo.Index takes the name, a unique flag and the columns. The flag is
                    // false because the CREATE INDEX statements do not say UNIQUE.
                    _indicesReceiptParticular.add(new TableInfo.Index("index_ReceiptParticular_product", false, Arrays.asList("product")));
                    _indicesReceiptParticular.add(new TableInfo.Index("index_ReceiptParticular_receipt", false, Arrays.asList("receipt")));
                    TableInfo _infoReceiptParticular = new TableInfo("ReceiptParticular", _columnsReceiptParticular, _foreignKeysReceiptParticular, _indicesReceiptParticular);
                    TableInfo _existingReceiptParticular = TableInfo.read(db, "ReceiptParticular");
                    if (!_infoReceiptParticular.equals(_existingReceiptParticular)) {
                        return new RoomOpenHelper.ValidationResult(false, "ReceiptParticular(com.talsalio.superior.models.ReceiptParticular).\n Expected:\n" + _infoReceiptParticular + "\n Found:\n" + _existingReceiptParticular);
                    }
                    else {
                        // Six columns, and synch_status is not-null as in the SQL. The sets below
                        // are empty, because Receipts declares no keys of its own and has no
                        // index.
                        HashMap _columnsReceipts = new HashMap(6);
                        _columnsReceipts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                        _columnsReceipts.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                        _columnsReceipts.put("order_number", new TableInfo.Column("order_number", "TEXT", false, 0, null, 1));
                        _columnsReceipts.put("local_date", new TableInfo.Column("local_date", "TEXT", false, 0, null, 1));
                        _columnsReceipts.put("customer", new TableInfo.Column("customer", "TEXT", false, 0, null, 1));
                        _columnsReceipts.put("synch_status", new TableInfo.Column("synch_status", "INTEGER", true, 0, null, 1));
                        HashSet _foreignKeysReceipts = new HashSet(0);
                        HashSet _indicesReceipts = new HashSet(0);
                        TableInfo _infoReceipts = new TableInfo("Receipts", _columnsReceipts, _foreignKeysReceipts, _indicesReceipts);
                        TableInfo _existingReceipts = TableInfo.read(db, "Receipts");
                        if (!_infoReceipts.equals(_existingReceipts)) {
                            return new RoomOpenHelper.ValidationResult(false, "Receipts(com.talsalio.superior.models.Receipts).\n Expected:\n" + _infoReceipts + "\n Found:\n" + _existingReceipts);
                        }
                        else {
                            // amount is nullable TEXT here, so it is flagged false, unlike the
                            // REAL NOT NULL amounts of the purchase and cash tables further down.
                            HashMap _columnsReceiptPayment = new HashMap(6);
                            _columnsReceiptPayment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                            _columnsReceiptPayment.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                            _columnsReceiptPayment.put("receipt", new TableInfo.Column("receipt", "TEXT", false, 0, null, 1));
                            _columnsReceiptPayment.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, 1));
                            _columnsReceiptPayment.put("transaction_id", new TableInfo.Column("transaction_id", "TEXT", false, 0, null, 1));
                            _columnsReceiptPayment.put("synch_status", new TableInfo.Column("synch_status", "INTEGER", true, 0, null, 1));
                            HashSet _foreignKeysReceiptPayment = new HashSet(0);
                            HashSet _indicesReceiptPayment = new HashSet(0);
                            TableInfo _infoReceiptPayment = new TableInfo("ReceiptPayment", _columnsReceiptPayment, _foreignKeysReceiptPayment, _indicesReceiptPayment);
                            TableInfo _existingReceiptPayment = TableInfo.read(db, "ReceiptPayment");
                            if (!_infoReceiptPayment.equals(_existingReceiptPayment)) {
                                return new RoomOpenHelper.ValidationResult(false, "ReceiptPayment(com.talsalio.superior.models.ReceiptPayment).\n Expected:\n" + _infoReceiptPayment + "\n Found:\n" + _existingReceiptPayment);
                            }
                            else {
                                // Four nullable columns apart from id.
                                HashMap _columnsReturns = new HashMap(4);
                                _columnsReturns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                _columnsReturns.put("product", new TableInfo.Column("product", "TEXT", false, 0, null, 1));
                                _columnsReturns.put("qty", new TableInfo.Column("qty", "TEXT", false, 0, null, 1));
                                _columnsReturns.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                                HashSet _foreignKeysReturns = new HashSet(0);
                                HashSet _indicesReturns = new HashSet(0);
                                TableInfo _infoReturns = new TableInfo("Returns", _columnsReturns, _foreignKeysReturns, _indicesReturns);
                                TableInfo _existingReturns = TableInfo.read(db, "Returns");
                                if (!_infoReturns.equals(_existingReturns)) {
                                    return new RoomOpenHelper.ValidationResult(false, "Returns(com.talsalio.superior.models.Returns).\n Expected:\n" + _infoReturns + "\n Found:\n" + _existingReturns);
                                }
                                else {
                                    // id is INTEGER at position 1. AUTOINCREMENT is not part of a
                                    // TableInfo.Column, so that keyword is neither required nor
                                    // checked by this comparison.
                                    HashMap _columnsStock = new HashMap(4);
                                    _columnsStock.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                    _columnsStock.put("product", new TableInfo.Column("product", "TEXT", false, 0, null, 1));
                                    // total and minimum_required are REAL and flagged true,
                                    // matching REAL NOT NULL.
                                    _columnsStock.put("total", new TableInfo.Column("total", "REAL", true, 0, null, 1));
                                    _columnsStock.put("minimum_required", new TableInfo.Column("minimum_required", "REAL", true, 0, null, 1));
                                    HashSet _foreignKeysStock = new HashSet(0);
                                    HashSet _indicesStock = new HashSet(0);
                                    TableInfo _infoStock = new TableInfo("Stock", _columnsStock, _foreignKeysStock, _indicesStock);
                                    TableInfo _existingStock = TableInfo.read(db, "Stock");
                                    if (!_infoStock.equals(_existingStock)) {
                                        return new RoomOpenHelper.ValidationResult(false, "Stock(com.talsalio.superior.models.Stock).\n Expected:\n" + _infoStock + "\n Found:\n" + _existingStock);
                                    }
                                    else {
                                        // Five columns with only id required.
                                        HashMap _columnsCustomer = new HashMap(5);
                                        _columnsCustomer.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                        _columnsCustomer.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                                        _columnsCustomer.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
                                        _columnsCustomer.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                                        _columnsCustomer.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                                        HashSet _foreignKeysCustomer = new HashSet(0);
                                        HashSet _indicesCustomer = new HashSet(0);
                                        TableInfo _infoCustomer = new TableInfo("Customer", _columnsCustomer, _foreignKeysCustomer, _indicesCustomer);
                                        TableInfo _existingCustomer = TableInfo.read(db, "Customer");
                                        if (!_infoCustomer.equals(_existingCustomer)) {
                                            return new RoomOpenHelper.ValidationResult(false, "Customer(com.talsalio.superior.models.Customer).\n Expected:\n" + _infoCustomer + "\n Found:\n" + _existingCustomer);
                                        }
                                        else {
                                            // The expected shape of the table that
                                            // Expenses.type_id refers to.
                                            HashMap _columnsExpenseTypes = new HashMap(2);
                                            _columnsExpenseTypes.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                            _columnsExpenseTypes.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                                            HashSet _foreignKeysExpenseTypes = new HashSet(0);
                                            HashSet _indicesExpenseTypes = new HashSet(0);
                                            TableInfo _infoExpenseTypes = new TableInfo("ExpenseTypes", _columnsExpenseTypes, _foreignKeysExpenseTypes, _indicesExpenseTypes);
                                            TableInfo _existingExpenseTypes = TableInfo.read(db, "ExpenseTypes");
                                            if (!_infoExpenseTypes.equals(_existingExpenseTypes)) {
                                                return new RoomOpenHelper.ValidationResult(false, "ExpenseTypes(com.talsalio.superior.models.ExpenseTypes).\n Expected:\n" + _infoExpenseTypes + "\n Found:\n" + _existingExpenseTypes);
                                            }
                                            else {
                                                // amount is REAL and the only non-key column flagged
                                                // not-null.
                                                HashMap _columnsExpenses = new HashMap(6);
                                                _columnsExpenses.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                _columnsExpenses.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                                                _columnsExpenses.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
                                                _columnsExpenses.put("narration", new TableInfo.Column("narration", "TEXT", false, 0, null, 1));
                                                _columnsExpenses.put("type_id", new TableInfo.Column("type_id", "TEXT", false, 0, null, 1));
                                                _columnsExpenses.put("local_date", new TableInfo.Column("local_date", "TEXT", false, 0, null, 1));
                                                HashSet _foreignKeysExpenses = new HashSet(1);
                                                // NO ACTION for both delete and update on the
                                                // type_id reference to ExpenseTypes.id, matching the
                                                // SQL.
                                                _foreignKeysExpenses.add(new TableInfo.ForeignKey("ExpenseTypes", "NO ACTION", "NO ACTION", Arrays.asList("type_id"), Arrays.asList("id")));
                                                HashSet _indicesExpenses = new HashSet(1);
                                                // A non-unique index named exactly as in the CREATE
                                                // INDEX for Expenses.
                                                _indicesExpenses.add(new TableInfo.Index("index_Expenses_type_id", false, Arrays.asList("type_id")));
                                                TableInfo _infoExpenses = new TableInfo("Expenses", _columnsExpenses, _foreignKeysExpenses, _indicesExpenses);
                                                TableInfo _existingExpenses = TableInfo.read(db, "Expenses");
                                                if (!_infoExpenses.equals(_existingExpenses)) {
                                                    return new RoomOpenHelper.ValidationResult(false, "Expenses(com.talsalio.superior.models.Expenses).\n Expected:\n" + _infoExpenses + "\n Found:\n" + _existingExpenses);
                                                }
                                                else {
                                                    // Eight columns. amount is the only non-key column
                                                    // flagged not-null.
                                                    HashMap _columnsCreditSettlement = new HashMap(8);
                                                    _columnsCreditSettlement.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                    _columnsCreditSettlement.put("customer_id", new TableInfo.Column("customer_id", "TEXT", false, 0, null, 1));
                                                    _columnsCreditSettlement.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
                                                    _columnsCreditSettlement.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                                                    _columnsCreditSettlement.put("via", new TableInfo.Column("via", "TEXT", false, 0, null, 1));
                                                    _columnsCreditSettlement.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, 1));
                                                    _columnsCreditSettlement.put("transaction_id", new TableInfo.Column("transaction_id", "TEXT", false, 0, null, 1));
                                                    _columnsCreditSettlement.put("cheque_number", new TableInfo.Column("cheque_number", "TEXT", false, 0, null, 1));
                                                    HashSet _foreignKeysCreditSettlement = new HashSet(0);
                                                    HashSet _indicesCreditSettlement = new HashSet(0);
                                                    TableInfo _infoCreditSettlement = new TableInfo("CreditSettlement", _columnsCreditSettlement, _foreignKeysCreditSettlement, _indicesCreditSettlement);
                                                    TableInfo _existingCreditSettlement = TableInfo.read(db, "CreditSettlement");
                                                    if (!_infoCreditSettlement.equals(_existingCreditSettlement)) {
                                                        return new RoomOpenHelper.ValidationResult(false, "CreditSettlement(com.talsalio.superior.models.CreditSettlement).\n Expected:\n" + _infoCreditSettlement + "\n Found:\n" + _existingCreditSettlement);
                                                    }
                                                    else {
                                                        // orderNo is listed under the same camel-case name
                                                        // the SQL uses, because the map key and the Column
                                                        // name must equal the live column name.
                                                        HashMap _columnsCredits = new HashMap(5);
                                                        _columnsCredits.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                        _columnsCredits.put("customer", new TableInfo.Column("customer", "TEXT", false, 0, null, 1));
                                                        _columnsCredits.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, 1));
                                                        _columnsCredits.put("local_date", new TableInfo.Column("local_date", "TEXT", false, 0, null, 1));
                                                        _columnsCredits.put("orderNo", new TableInfo.Column("orderNo", "TEXT", false, 0, null, 1));
                                                        HashSet _foreignKeysCredits = new HashSet(0);
                                                        HashSet _indicesCredits = new HashSet(0);
                                                        TableInfo _infoCredits = new TableInfo("Credits", _columnsCredits, _foreignKeysCredits, _indicesCredits);
                                                        TableInfo _existingCredits = TableInfo.read(db, "Credits");
                                                        if (!_infoCredits.equals(_existingCredits)) {
                                                            return new RoomOpenHelper.ValidationResult(false, "Credits(com.talsalio.superior.models.Credits).\n Expected:\n" + _infoCredits + "\n Found:\n" + _existingCredits);
                                                        }
                                                        else {
                                                            // Every column is flagged not-null, because every
                                                            // column in the Supplier SQL is NOT NULL.
                                                            HashMap _columnsSupplier = new HashMap(5);
                                                            _columnsSupplier.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                            _columnsSupplier.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                                                            _columnsSupplier.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, 1));
                                                            _columnsSupplier.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
                                                            _columnsSupplier.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
                                                            HashSet _foreignKeysSupplier = new HashSet(0);
                                                            HashSet _indicesSupplier = new HashSet(0);
                                                            TableInfo _infoSupplier = new TableInfo("Supplier", _columnsSupplier, _foreignKeysSupplier, _indicesSupplier);
                                                            TableInfo _existingSupplier = TableInfo.read(db, "Supplier");
                                                            if (!_infoSupplier.equals(_existingSupplier)) {
                                                                return new RoomOpenHelper.ValidationResult(false, "Supplier(com.talsalio.superior.models.Supplier).\n Expected:\n" + _infoSupplier + "\n Found:\n" + _existingSupplier);
                                                            }
                                                            else {
                                                                // Six columns, all flagged not-null, matching the
                                                                // OrderEntity SQL.
                                                                HashMap _columnsOrderEntity = new HashMap(6);
                                                                _columnsOrderEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                                _columnsOrderEntity.put("customer_id", new TableInfo.Column("customer_id", "TEXT", true, 0, null, 1));
                                                                _columnsOrderEntity.put("date_of_delivery", new TableInfo.Column("date_of_delivery", "TEXT", true, 0, null, 1));
                                                                _columnsOrderEntity.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
                                                                _columnsOrderEntity.put("placed_on", new TableInfo.Column("placed_on", "TEXT", true, 0, null, 1));
                                                                _columnsOrderEntity.put("customer", new TableInfo.Column("customer", "TEXT", true, 0, null, 1));
                                                                HashSet _foreignKeysOrderEntity = new HashSet(0);
                                                                HashSet _indicesOrderEntity = new HashSet(0);
                                                                TableInfo _infoOrderEntity = new TableInfo("OrderEntity", _columnsOrderEntity, _foreignKeysOrderEntity, _indicesOrderEntity);
                                                                TableInfo _existingOrderEntity = TableInfo.read(db, "OrderEntity");
                                                                if (!_infoOrderEntity.equals(_existingOrderEntity)) {
                                                                    return new RoomOpenHelper.ValidationResult(false, "OrderEntity(com.talsalio.superior.models.OrderEntity).\n Expected:\n" + _infoOrderEntity + "\n Found:\n" + _existingOrderEntity);
                                                                }
                                                                else {
                                                                    // Ten columns, all required. id is INTEGER at
                                                                    // position 1, and book is INTEGER.
                                                                    HashMap _columnsOrderItems = new HashMap(10);
                                                                    _columnsOrderItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                                                    _columnsOrderItems.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 0, null, 1));
                                                                    _columnsOrderItems.put("product_name", new TableInfo.Column("product_name", "TEXT", true, 0, null, 1));
                                                                    _columnsOrderItems.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 0, null, 1));
                                                                    _columnsOrderItems.put("units", new TableInfo.Column("units", "TEXT", true, 0, null, 1));
                                                                    _columnsOrderItems.put("location_id", new TableInfo.Column("location_id", "TEXT", true, 0, null, 1));
                                                                    _columnsOrderItems.put("book", new TableInfo.Column("book", "INTEGER", true, 0, null, 1));
                                                                    _columnsOrderItems.put("productPrice", new TableInfo.Column("productPrice", "TEXT", true, 0, null, 1));
                                                                    _columnsOrderItems.put("product_var_id", new TableInfo.Column("product_var_id", "TEXT", true, 0, null, 1));
                                                                    _columnsOrderItems.put("product_var_name", new TableInfo.Column("product_var_name", "TEXT", true, 0, null, 1));
                                                                    HashSet _foreignKeysOrderItems = new HashSet(0);
                                                                    HashSet _indicesOrderItems = new HashSet(0);
                                                                    TableInfo _infoOrderItems = new TableInfo("OrderItems", _columnsOrderItems, _foreignKeysOrderItems, _indicesOrderItems);
                                                                    TableInfo _existingOrderItems = TableInfo.read(db, "OrderItems");
                                                                    if (!_infoOrderItems.equals(_existingOrderItems)) {
                                                                        return new RoomOpenHelper.ValidationResult(false, "OrderItems(com.talsalio.superior.models.OrderItems).\n Expected:\n" + _infoOrderItems + "\n Found:\n" + _existingOrderItems);
                                                                    }
                                                                    else {
                                                                        // The map key is the bare name order. The backtick
                                                                        // quoting belongs to SQL syntax only and is not part
                                                                        // of the column name that TableInfo.read returns.
                                                                        HashMap _columnsFullFillOrder = new HashMap(4);
                                                                        _columnsFullFillOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                                                        _columnsFullFillOrder.put("order", new TableInfo.Column("order", "TEXT", true, 0, null, 1));
                                                                        _columnsFullFillOrder.put("receipt", new TableInfo.Column("receipt", "TEXT", true, 0, null, 1));
                                                                        _columnsFullFillOrder.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                                                                        HashSet _foreignKeysFullFillOrder = new HashSet(0);
                                                                        HashSet _indicesFullFillOrder = new HashSet(0);
                                                                        TableInfo _infoFullFillOrder = new TableInfo("FullFillOrder", _columnsFullFillOrder, _foreignKeysFullFillOrder, _indicesFullFillOrder);
                                                                        TableInfo _existingFullFillOrder = TableInfo.read(db, "FullFillOrder");
                                                                        if (!_infoFullFillOrder.equals(_existingFullFillOrder)) {
                                                                            return new RoomOpenHelper.ValidationResult(false, "FullFillOrder(com.talsalio.superior.models.FullFillOrder).\n Expected:\n" + _infoFullFillOrder + "\n Found:\n" + _existingFullFillOrder);
                                                                        }
                                                                        else {
                                                                            // Eight columns. new_quantity is REAL, done and sync
                                                                            // are INTEGER, and all are flagged not-null.
                                                                            HashMap _columnsStocksTaking = new HashMap(8);
                                                                            _columnsStocksTaking.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                                                            _columnsStocksTaking.put("product_name", new TableInfo.Column("product_name", "TEXT", true, 0, null, 1));
                                                                            _columnsStocksTaking.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 0, null, 1));
                                                                            _columnsStocksTaking.put("variantId", new TableInfo.Column("variantId", "TEXT", true, 0, null, 1));
                                                                            _columnsStocksTaking.put("new_quantity", new TableInfo.Column("new_quantity", "REAL", true, 0, null, 1));
                                                                            _columnsStocksTaking.put("done", new TableInfo.Column("done", "INTEGER", true, 0, null, 1));
                                                                            _columnsStocksTaking.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, 1));
                                                                            _columnsStocksTaking.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
                                                                            HashSet _foreignKeysStocksTaking = new HashSet(0);
                                                                            HashSet _indicesStocksTaking = new HashSet(0);
                                                                            TableInfo _infoStocksTaking = new TableInfo("StocksTaking", _columnsStocksTaking, _foreignKeysStocksTaking, _indicesStocksTaking);
                                                                            TableInfo _existingStocksTaking = TableInfo.read(db, "StocksTaking");
                                                                            if (!_infoStocksTaking.equals(_existingStocksTaking)) {
                                                                                return new RoomOpenHelper.ValidationResult(false, "StocksTaking(com.talsalio.superior.models.StocksTaking).\n Expected:\n" + _infoStocksTaking + "\n Found:\n" + _existingStocksTaking);
                                                                            }
                                                                            else {
                                                                                HashMap _columnsProductVariation = new HashMap(6);
                                                                                // variation_id, not id, is at primary-key position
                                                                                // 1.
                                                                                _columnsProductVariation.put("variation_id", new TableInfo.Column("variation_id", "TEXT", true, 1, null, 1));
                                                                                _columnsProductVariation.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 0, null, 1));
                                                                                _columnsProductVariation.put("variation_name", new TableInfo.Column("variation_name", "TEXT", true, 0, null, 1));
                                                                                _columnsProductVariation.put("purchase_price", new TableInfo.Column("purchase_price", "TEXT", true, 0, null, 1));
                                                                                _columnsProductVariation.put("retail_price", new TableInfo.Column("retail_price", "TEXT", true, 0, null, 1));
                                                                                _columnsProductVariation.put("base_selling_price", new TableInfo.Column("base_selling_price", "TEXT", true, 0, null, 1));
                                                                                HashSet _foreignKeysProductVariation = new HashSet(0);
                                                                                HashSet _indicesProductVariation = new HashSet(0);
                                                                                TableInfo _infoProductVariation = new TableInfo("ProductVariation", _columnsProductVariation, _foreignKeysProductVariation, _indicesProductVariation);
                                                                                TableInfo _existingProductVariation = TableInfo.read(db, "ProductVariation");
                                                                                if (!_infoProductVariation.equals(_existingProductVariation)) {
                                                                                    return new RoomOpenHelper.ValidationResult(false, "ProductVariation(com.talsalio.superior.models.ProductVariation).\n Expected:\n" + _infoProductVariation + "\n Found:\n" + _existingProductVariation);
                                                                                }
                                                                                else {
                                                                                    // Five required columns. defaultStatus is INTEGER.
                                                                                    HashMap _columnsPrinter = new HashMap(5);
                                                                                    _columnsPrinter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                                                                    _columnsPrinter.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                                                                                    _columnsPrinter.put("socket_address", new TableInfo.Column("socket_address", "TEXT", true, 0, null, 1));
                                                                                    _columnsPrinter.put("printer_uuid", new TableInfo.Column("printer_uuid", "TEXT", true, 0, null, 1));
                                                                                    _columnsPrinter.put("defaultStatus", new TableInfo.Column("defaultStatus", "INTEGER", true, 0, null, 1));
                                                                                    HashSet _foreignKeysPrinter = new HashSet(0);
                                                                                    HashSet _indicesPrinter = new HashSet(0);
                                                                                    TableInfo _infoPrinter = new TableInfo("Printer", _columnsPrinter, _foreignKeysPrinter, _indicesPrinter);
                                                                                    TableInfo _existingPrinter = TableInfo.read(db, "Printer");
                                                                                    if (!_infoPrinter.equals(_existingPrinter)) {
                                                                                        return new RoomOpenHelper.ValidationResult(false, "Printer(com.talsalio.superior.models.Printer).\n Expected:\n" + _infoPrinter + "\n Found:\n" + _existingPrinter);
                                                                                    }
                                                                                    else {
                                                                                        // Six required columns. read_status is INTEGER.
                                                                                        HashMap _columnsNotificationMessages = new HashMap(6);
                                                                                        _columnsNotificationMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                                                                        _columnsNotificationMessages.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                                                                                        _columnsNotificationMessages.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
                                                                                        _columnsNotificationMessages.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                                                                                        _columnsNotificationMessages.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
                                                                                        _columnsNotificationMessages.put("read_status", new TableInfo.Column("read_status", "INTEGER", true, 0, null, 1));
                                                                                        HashSet _foreignKeysNotificationMessages = new HashSet(0);
                                                                                        HashSet _indicesNotificationMessages = new HashSet(0);
                                                                                        TableInfo _infoNotificationMessages = new TableInfo("NotificationMessages", _columnsNotificationMessages, _foreignKeysNotificationMessages, _indicesNotificationMessages);
                                                                                        TableInfo _existingNotificationMessages = TableInfo.read(db, "NotificationMessages");
                                                                                        if (!_infoNotificationMessages.equals(_existingNotificationMessages)) {
                                                                                            return new RoomOpenHelper.ValidationResult(false, "NotificationMessages(com.talsalio.superior.models.NotificationMessages).\n Expected:\n" + _infoNotificationMessages + "\n Found:\n" + _existingNotificationMessages);
                                                                                        }
                                                                                        else {
                                                                                            // Ten columns. date, local_date, sync_status and
                                                                                            // complete_status are flagged not-null, and the five
                                                                                            // supplier and location columns are not, matching
                                                                                            // the SQL.
                                                                                            HashMap _columnsPurchase = new HashMap(10);
                                                                                            _columnsPurchase.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                                                            _columnsPurchase.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                                                                                            _columnsPurchase.put("local_date", new TableInfo.Column("local_date", "TEXT", true, 0, null, 1));
                                                                                            _columnsPurchase.put("purchaseOrderNumber", new TableInfo.Column("purchaseOrderNumber", "TEXT", false, 0, null, 1));
                                                                                            _columnsPurchase.put("supplierId", new TableInfo.Column("supplierId", "TEXT", false, 0, null, 1));
                                                                                            _columnsPurchase.put("supplierName", new TableInfo.Column("supplierName", "TEXT", false, 0, null, 1));
                                                                                            _columnsPurchase.put("location_id", new TableInfo.Column("location_id", "TEXT", false, 0, null, 1));
                                                                                            _columnsPurchase.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0, null, 1));
                                                                                            _columnsPurchase.put("sync_status", new TableInfo.Column("sync_status", "INTEGER", true, 0, null, 1));
                                                                                            _columnsPurchase.put("complete_status", new TableInfo.Column("complete_status", "INTEGER", true, 0, null, 1));
                                                                                            HashSet _foreignKeysPurchase = new HashSet(0);
                                                                                            HashSet _indicesPurchase = new HashSet(0);
                                                                                            TableInfo _infoPurchase = new TableInfo("Purchase", _columnsPurchase, _foreignKeysPurchase, _indicesPurchase);
                                                                                            TableInfo _existingPurchase = TableInfo.read(db, "Purchase");
                                                                                            if (!_infoPurchase.equals(_existingPurchase)) {
                                                                                                return new RoomOpenHelper.ValidationResult(false, "Purchase(com.talsalio.superior.models.Purchase).\n Expected:\n" + _infoPurchase + "\n Found:\n" + _existingPurchase);
                                                                                            }
                                                                                            else {
                                                                                                // Ten required columns. The three prices are REAL.
                                                                                                HashMap _columnsPurchaseItemParticulars = new HashMap(10);
                                                                                                _columnsPurchaseItemParticulars.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                                                                _columnsPurchaseItemParticulars.put("purchase_id", new TableInfo.Column("purchase_id", "TEXT", true, 0, null, 1));
                                                                                                _columnsPurchaseItemParticulars.put("product_name", new TableInfo.Column("product_name", "TEXT", true, 0, null, 1));
                                                                                                _columnsPurchaseItemParticulars.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 0, null, 1));
                                                                                                _columnsPurchaseItemParticulars.put("variant_name", new TableInfo.Column("variant_name", "TEXT", true, 0, null, 1));
                                                                                                _columnsPurchaseItemParticulars.put("variant_id", new TableInfo.Column("variant_id", "TEXT", true, 0, null, 1));
                                                                                                _columnsPurchaseItemParticulars.put("units", new TableInfo.Column("units", "TEXT", true, 0, null, 1));
                                                                                                _columnsPurchaseItemParticulars.put("buying_price", new TableInfo.Column("buying_price", "REAL", true, 0, null, 1));
                                                                                                _columnsPurchaseItemParticulars.put("retail_price", new TableInfo.Column("retail_price", "REAL", true, 0, null, 1));
                                                                                                _columnsPurchaseItemParticulars.put("wholesale_price", new TableInfo.Column("wholesale_price", "REAL", true, 0, null, 1));
                                                                                                // One foreign key, cascading on delete from
                                                                                                // Purchase. The arguments go on-delete first, as for
                                                                                                // ReceiptParticular.
                                                                                                HashSet _foreignKeysPurchaseItemParticulars = new HashSet(1);
                                                                                                _foreignKeysPurchaseItemParticulars.add(new TableInfo.ForeignKey("Purchase", "CASCADE", "NO ACTION", Arrays.asList("purchase_id"), Arrays.asList("id")));
                                                                                                // No expected index, because no CREATE INDEX exists
                                                                                                // for this table.
                                                                                                HashSet _indicesPurchaseItemParticulars = new HashSet(0);
                                                                                                TableInfo _infoPurchaseItemParticulars = new TableInfo("PurchaseItemParticulars", _columnsPurchaseItemParticulars, _foreignKeysPurchaseItemParticulars, _indicesPurchaseItemParticulars);
                                                                                                TableInfo _existingPurchaseItemParticulars = TableInfo.read(db, "PurchaseItemParticulars");
                                                                                                if (!_infoPurchaseItemParticulars.equals(_existingPurchaseItemParticulars)) {
                                                                                                    return new RoomOpenHelper.ValidationResult(false, "PurchaseItemParticulars(com.talsalio.superior.models.PurchaseItemParticulars).\n Expected:\n" + _infoPurchaseItemParticulars + "\n Found:\n" + _existingPurchaseItemParticulars);
                                                                                                }
                                                                                                else {
                                                                                                    // Five required columns. amount is REAL. No foreign
                                                                                                    // key is expected, matching the SQL.
                                                                                                    HashMap _columnsPurchasePayment = new HashMap(5);
                                                                                                    _columnsPurchasePayment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                                                                    _columnsPurchasePayment.put("purchase_id", new TableInfo.Column("purchase_id", "TEXT", true, 0, null, 1));
                                                                                                    _columnsPurchasePayment.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                                                                                                    _columnsPurchasePayment.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
                                                                                                    _columnsPurchasePayment.put("transaction_id", new TableInfo.Column("transaction_id", "TEXT", true, 0, null, 1));
                                                                                                    HashSet _foreignKeysPurchasePayment = new HashSet(0);
                                                                                                    HashSet _indicesPurchasePayment = new HashSet(0);
                                                                                                    TableInfo _infoPurchasePayment = new TableInfo("PurchasePayment", _columnsPurchasePayment, _foreignKeysPurchasePayment, _indicesPurchasePayment);
                                                                                                    TableInfo _existingPurchasePayment = TableInfo.read(db, "PurchasePayment");
                                                                                                    if (!_infoPurchasePayment.equals(_existingPurchasePayment)) {
                                                                                                        return new RoomOpenHelper.ValidationResult(false, "PurchasePayment(com.talsalio.superior.models.PurchasePayment).\n Expected:\n" + _infoPurchasePayment + "\n Found:\n" + _existingPurchasePayment);
                                                                                                    }
                                                                                                    else {
                                                                                                        // Five required columns. starting_balance is REAL.
                                                                                                        HashMap _columnsCashDrawer = new HashMap(5);
                                                                                                        _columnsCashDrawer.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                                                                        _columnsCashDrawer.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
                                                                                                        _columnsCashDrawer.put("shop_id", new TableInfo.Column("shop_id", "TEXT", true, 0, null, 1));
                                                                                                        _columnsCashDrawer.put("starting_balance", new TableInfo.Column("starting_balance", "REAL", true, 0, null, 1));
                                                                                                        _columnsCashDrawer.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                                                                                                        HashSet _foreignKeysCashDrawer = new HashSet(0);
                                                                                                        HashSet _indicesCashDrawer = new HashSet(0);
                                                                                                        TableInfo _infoCashDrawer = new TableInfo("CashDrawer", _columnsCashDrawer, _foreignKeysCashDrawer, _indicesCashDrawer);
                                                                                                        TableInfo _existingCashDrawer = TableInfo.read(db, "CashDrawer");
                                                                                                        if (!_infoCashDrawer.equals(_existingCashDrawer)) {
                                                                                                            return new RoomOpenHelper.ValidationResult(false, "CashDrawer(com.talsalio.superior.models.CashDrawer).\n Expected:\n" + _infoCashDrawer + "\n Found:\n" + _existingCashDrawer);
                                                                                                        }
                                                                                                        else {
                                                                                                            // Six required columns. amount is REAL.
                                                                                                            HashMap _columnsCashDrawerItems = new HashMap(6);
                                                                                                            _columnsCashDrawerItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                                                                            _columnsCashDrawerItems.put("drawer_id", new TableInfo.Column("drawer_id", "TEXT", true, 0, null, 1));
                                                                                                            _columnsCashDrawerItems.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
                                                                                                            _columnsCashDrawerItems.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                                                                                                            _columnsCashDrawerItems.put("money_form", new TableInfo.Column("money_form", "TEXT", true, 0, null, 1));
                                                                                                            _columnsCashDrawerItems.put("transaction_type", new TableInfo.Column("transaction_type", "TEXT", true, 0, null, 1));
                                                                                                            HashSet _foreignKeysCashDrawerItems = new HashSet(0);
                                                                                                            HashSet _indicesCashDrawerItems = new HashSet(0);
                                                                                                            TableInfo _infoCashDrawerItems = new TableInfo("CashDrawerItems", _columnsCashDrawerItems, _foreignKeysCashDrawerItems, _indicesCashDrawerItems);
                                                                                                            TableInfo _existingCashDrawerItems = TableInfo.read(db, "CashDrawerItems");
                                                                                                            if (!_infoCashDrawerItems.equals(_existingCashDrawerItems)) {
                                                                                                                return new RoomOpenHelper.ValidationResult(false, "CashDrawerItems(com.talsalio.superior.models.CashDrawerItems).\n Expected:\n" + _infoCashDrawerItems + "\n Found:\n" + _existingCashDrawerItems);
                                                                                                            }
                                                                                                            else {
                                                                                                                // The four endpoint columns are flagged nullable,
                                                                                                                // while date, status and sync are not-null, as in
                                                                                                                // the SQL.
                                                                                                                HashMap _columnsStockItemTransfer = new HashMap(8);
                                                                                                                _columnsStockItemTransfer.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                                                                                _columnsStockItemTransfer.put("from_id", new TableInfo.Column("from_id", "TEXT", false, 0, null, 1));
                                                                                                                _columnsStockItemTransfer.put("to_id", new TableInfo.Column("to_id", "TEXT", false, 0, null, 1));
                                                                                                                _columnsStockItemTransfer.put("from_name", new TableInfo.Column("from_name", "TEXT", false, 0, null, 1));
                                                                                                                _columnsStockItemTransfer.put("to_name", new TableInfo.Column("to_name", "TEXT", false, 0, null, 1));
                                                                                                                _columnsStockItemTransfer.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                                                                                                                _columnsStockItemTransfer.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                                                                                                                _columnsStockItemTransfer.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, 1));
                                                                                                                HashSet _foreignKeysStockItemTransfer = new HashSet(0);
                                                                                                                HashSet _indicesStockItemTransfer = new HashSet(0);
                                                                                                                TableInfo _infoStockItemTransfer = new TableInfo("StockItemTransfer", _columnsStockItemTransfer, _foreignKeysStockItemTransfer, _indicesStockItemTransfer);
                                                                                                                TableInfo _existingStockItemTransfer = TableInfo.read(db, "StockItemTransfer");
                                                                                                                if (!_infoStockItemTransfer.equals(_existingStockItemTransfer)) {
                                                                                                                    return new RoomOpenHelper.ValidationResult(false, "StockItemTransfer(com.talsalio.superior.models.StockItemTransfer).\n Expected:\n" + _infoStockItemTransfer + "\n Found:\n" + _existingStockItemTransfer);
                                                                                                                }
                                                                                                                else {
                                                                                                                    // Only reason is nullable. transfer_amount is REAL.
                                                                                                                    HashMap _columnsItemTransfer = new HashMap(6);
                                                                                                                    _columnsItemTransfer.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                                                                                                                    _columnsItemTransfer.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, 1));
                                                                                                                    _columnsItemTransfer.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 0, null, 1));
                                                                                                                    _columnsItemTransfer.put("product_name", new TableInfo.Column("product_name", "TEXT", true, 0, null, 1));
                                                                                                                    _columnsItemTransfer.put("transfer_amount", new TableInfo.Column("transfer_amount", "REAL", true, 0, null, 1));
                                                                                                                    _columnsItemTransfer.put("transfer_id", new TableInfo.Column("transfer_id", "TEXT", true, 0, null, 1));
                                                                                                                    HashSet _foreignKeysItemTransfer = new HashSet(0);
                                                                                                                    HashSet _indicesItemTransfer = new HashSet(0);
                                                                                                                    TableInfo _infoItemTransfer = new TableInfo("ItemTransfer", _columnsItemTransfer, _foreignKeysItemTransfer, _indicesItemTransfer);
                                                                                                                    TableInfo _existingItemTransfer = TableInfo.read(db, "ItemTransfer");
                                                                                                                    if (!_infoItemTransfer.equals(_existingItemTransfer)) {
                                                                                                                        return new RoomOpenHelper.ValidationResult(false, "ItemTransfer(com.talsalio.superior.models.ItemTransfer).\n Expected:\n" + _infoItemTransfer + "\n Found:\n" + _existingItemTransfer);
                                                                                                                    }
                                                                                                                    else {
                                                                                                                        // id is INTEGER at position 1 without AUTOINCREMENT.
                                                                                                                        // product is the only nullable column.
                                                                                                                        HashMap _columnsStockInTransit = new HashMap(8);
                                                                                                                        _columnsStockInTransit.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                                                                                                        _columnsStockInTransit.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                                                                                                                        _columnsStockInTransit.put("reason", new TableInfo.Column("reason", "TEXT", true, 0, null, 1));
                                                                                                                        _columnsStockInTransit.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
                                                                                                                        _columnsStockInTransit.put("product", new TableInfo.Column("product", "TEXT", false, 0, null, 1));
                                                                                                                        _columnsStockInTransit.put("destination", new TableInfo.Column("destination", "TEXT", true, 0, null, 1));
                                                                                                                        _columnsStockInTransit.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, 1));
                                                                                                                        _columnsStockInTransit.put("variant_id", new TableInfo.Column("variant_id", "TEXT", true, 0, null, 1));
                                                                                                                        HashSet _foreignKeysStockInTransit = new HashSet(0);
                                                                                                                        HashSet _indicesStockInTransit = new HashSet(0);
                                                                                                                        TableInfo _infoStockInTransit = new TableInfo("StockInTransit", _columnsStockInTransit, _foreignKeysStockInTransit, _indicesStockInTransit);
                                                                                                                        TableInfo _existingStockInTransit = TableInfo.read(db, "StockInTransit");
                                                                                                                        if (!_infoStockInTransit.equals(_existingStockInTransit)) {
                                                                                                                            return new RoomOpenHelper.ValidationResult(false, "StockInTransit(com.talsalio.superior.models.StockInTransit).\n Expected:\n" + _infoStockInTransit + "\n Found:\n" + _existingStockInTransit);
                                                                                                                        }
                                                                                                                        else {
                                                                                                                            // Reached only after every earlier comparison
                                                                                                                            // succeeded. A successful result carries no message.
                                                                                                                            return new RoomOpenHelper.ValidationResult(true, null);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
