/*
 * Implements the Expenses data access on a Room database. Writes go through entity adapters or a
 * shared delete statement, each inside its own transaction. Reads either map a cursor straight
 * into a list of Expenses, or hand a bound query to a callable that LiveData reruns whenever its
 * tables change. The constructor builds every adapter and statement once against the same
 * database, and the callables reach that database through the package-visible database field.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsalio.superior.models.Expenses;

import java.util.ArrayList;
import java.util.List;

public final class ExpenseDaoImpl implements ExpensesDao {
  /**
   * Each helper gets this DAO and the same database, so every write and read here runs against
   * that one database and its transactions.
   */
  public ExpenseDaoImpl(RoomDatabase database) {
    this.database = database;
    this.expenseInsertionAdapter = new ExpensesInsertAdapter(this, database);
    this.expenseDeletionAdapter = new ExpensesDeleteAdapter(this, database);
    this.expenseUpdateAdapter = new ExpenseUpdateAdapter(this, database);
    this.expenseDeleteQuery = new ExpenseDeleteQuery(this, database);
  }

  /**
   * Package-private so that ExpenseListCallable and ExpenseSumCallable can query through
   * expenseDao.database.
   */
  final RoomDatabase database;

  private final EntityInsertionAdapter<Expenses> expenseInsertionAdapter;

  private final EntityDeletionOrUpdateAdapter<Expenses> expenseDeletionAdapter;

  private final EntityDeletionOrUpdateAdapter<Expenses> expenseUpdateAdapter;

  /**
   * Compiled DELETE-by-id statement shared across calls; each user takes it with acquire and must
   * give it back with release.
   */
  private final SharedSQLiteStatement expenseDeleteQuery;

  @Override
  public void insertExpense(final Expenses expenses) {
    // Room throws here if the caller is inside a suspending transaction, before any transaction is
    // opened.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      expenseInsertionAdapter.insert(expenses);
      // Marks the transaction for commit. If insert throws, this line is skipped and
      // endTransaction rolls the insert back.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteExpenses(final List<Expenses> expenses) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Runs the delete statement once per element, so all deletions commit together or, if one
      // throws, none do. An empty list commits with no change.
      expenseDeletionAdapter.handleMultiple(expenses);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updateExpenses(final Expenses... expenses) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Each expense is matched by its own id in the UPDATE OR ABORT statement. An expense with no
      // stored row changes nothing, and a failing element rolls back the whole batch.
      expenseUpdateAdapter.handleMultiple(expenses);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteExpenseById(final String id) {
    this.database.assertNotSuspendingTransaction();
    // The statement is shared, so it is released in the finally block below, after the transaction
    // ends, even when the delete throws.
    final SupportSQLiteStatement _stmt = expenseDeleteQuery.acquire();
    // A null id binds NULL, and id = NULL matches no row, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    this.database.beginTransaction();
    try {
      // The affected-row count is discarded, so deleting an id that is not stored is not an error.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      expenseDeleteQuery.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Expenses>> getExpensesByTypeAndDate(final String typeId, final String date) {
    // Both filters must match exactly. A null type or date binds NULL, which matches nothing and
    // yields an empty list.
    final String _sql = "SELECT * FROM Expenses WHERE type_id =? AND date =?";
    // Pooled query with two bind slots. It is not released here because the callable below keeps
    // it for every rerun and releases it in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (typeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeId);
    }
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // The LiveData watches only the Expenses table and reruns the callable each time that table
    // changes while the LiveData is observed.
    return database.getInvalidationTracker().createLiveData(new String[]{"Expenses"}, false,new ExpenseListCallable(this, _statement));
  }

  @Override
  public List<Expenses> getAllExpenses() {
    // Names five columns only. local_date is neither selected nor set, so these expenses do not
    // carry it.
    final String _sql = "SELECT id,date,amount,narration,type_id FROM Expenses";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // Blocking read on the calling thread. The false and null arguments ask for no cursor copy and
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up once before the loop. A missing column throws instead of
      // reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(_cursor, "narration");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      // Sized from the row count. An empty table gives an empty list, never null.
      final List<Expenses> _result = new ArrayList<Expenses>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expenses _item;
        _item = new Expenses();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpNarration;
        _tmpNarration = _cursor.getString(_cursorIndexOfNarration);
        _item.setNarration(_tmpNarration);
        final String _tmpTypeId;
        _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Expenses> getExpensesExcludingLocalDate(final String localDate) {
    // A row whose local_date is NULL never satisfies !=, and a null argument makes every
    // comparison NULL. Both cases are left out of the list, so a null argument returns an empty
    // list.
    final String _sql = "SELECT * FROM Expenses WHERE local_date !=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (localDate == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, localDate);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(_cursor, "narration");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      // SELECT * includes local_date here, unlike getAllExpenses, so it is mapped too.
      final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "local_date");
      final List<Expenses> _result = new ArrayList<Expenses>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expenses _item;
        _item = new Expenses();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final float _tmpAmount;
        _tmpAmount = _cursor.getFloat(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpNarration;
        _tmpNarration = _cursor.getString(_cursorIndexOfNarration);
        _item.setNarration(_tmpNarration);
        final String _tmpTypeId;
        _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final String _tmpLocalDate;
        _tmpLocalDate = _cursor.getString(_cursorIndexOfLocalDate);
        _item.setLocalDate(_tmpLocalDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Expenses>> getExpenseTotalsByDate(final String date) {
    // One row per expense type for the date: amount is the SUM, type_id is aliased to the type
    // title, and the type id comes back as id (the only id column, so the callable's two "id"
    // reads both get it). The inner join drops expenses whose type_id has no ExpenseTypes row.
    // Columns outside the GROUP BY, such as narration, come from one row of the group.
    final String _sql = "SELECT Expenses.date,SUM(Expenses.amount) as amount,Expenses.narration,ExpenseTypes.title as type_id,Expenses.type_id as id FROM Expenses inner join ExpenseTypes on Expenses.type_id = ExpenseTypes.id WHERE date =? GROUP BY Expenses.type_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (date == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, date);
    }
    // Both tables are watched because a change to an ExpenseTypes title changes these rows even
    // when no expense changes.
    return database.getInvalidationTracker().createLiveData(new String[]{"Expenses","ExpenseTypes"}, false,new ExpenseSumCallable(this, _statement));
  }

  // The ExpensesDao methods below reuse the bodies above where they do the same thing.
  @Override
  public List<Expenses> getAll() {
    return getAllExpenses();
  }

  @Override
  public LiveData<List<Expenses>> getBetweenDates(final String startDate, final String endDate) {
    // Inclusive on both ends; dates are yyyy-MM-dd text, so text order is date order.
    final String _sql = "SELECT * FROM Expenses WHERE date BETWEEN ? AND ?";
    // A null bound makes BETWEEN evaluate to NULL, so no rows come back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (startDate == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, startDate);
    }
    if (endDate == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, endDate);
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"Expenses"}, false,new ExpenseListCallable(this, _statement));
  }

  @Override
  public LiveData<List<Expenses>> getLiveByDate(final String localDate) {
    // Filters on local_date, not on the date column used by the other date queries.
    final String _sql = "SELECT * FROM Expenses WHERE local_date =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (localDate == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, localDate);
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"Expenses"}, false,new ExpenseListCallable(this, _statement));
  }

  @Override
  public List<Expenses> getByType(final String typeId) {
    // Reads once and returns the list. A null typeId binds NULL and returns an empty list.
    final String _sql = "SELECT * FROM Expenses WHERE type_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (typeId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, typeId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfNarration = CursorUtil.getColumnIndexOrThrow(_cursor, "narration");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfLocalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "local_date");
      final List<Expenses> _result = new ArrayList<Expenses>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Expenses _item;
        _item = new Expenses();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setDate(_cursor.getString(_cursorIndexOfDate));
        _item.setAmount(_cursor.getFloat(_cursorIndexOfAmount));
        _item.setNarration(_cursor.getString(_cursorIndexOfNarration));
        _item.setTypeId(_cursor.getString(_cursorIndexOfTypeId));
        _item.setLocalDate(_cursor.getString(_cursorIndexOfLocalDate));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final Expenses expense) {
    insertExpense(expense);
  }

  @Override
  public void insertAll(final List<Expenses> expenses) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Every element is inserted inside one transaction, so a failure part way leaves none of
      // them stored.
      expenseInsertionAdapter.insert(expenses);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertMany(final Expenses... expenses) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // INSERT OR REPLACE, so an expense whose id exists is overwritten.
      expenseInsertionAdapter.insert(expenses);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteById(final String id) {
    deleteExpenseById(id);
  }
}
