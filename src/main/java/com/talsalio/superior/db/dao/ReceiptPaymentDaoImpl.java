/*
 * Stores and reads ReceiptPayment rows through Room. The constructor builds three entity adapters
 * and two reusable statements on one database. insert goes through the insert adapter in a
 * transaction, and deleteById binds an id into the shared delete statement and runs it in a
 * transaction. getAllByReceipt reads every payment row of a receipt, getById and getLiveByReceipt
 * total the amounts per payment type, and getLiveById totals per type across all receipts on one
 * local date by joining Receipts. The LiveData methods pass their bound statement to a callable
 * that reruns whenever a watched table changes.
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

import com.talsalio.superior.models.ReceiptPayment;

import java.util.ArrayList;
import java.util.List;

public final class ReceiptPaymentDaoImpl implements ReceiptPaymentDao {
    /**
     * Each SharedSQLiteStatement is compiled once and reused, so every acquire must be matched by
     * a release.
     */
    public ReceiptPaymentDaoImpl(final RoomDatabase __db) {
        super();
        this.database = __db;
        this.insertAdapter = new ReceiptPaymentInsertAdapter(this, __db);
        this.deleteAdapter = new ReceiptPaymentDeleteAdapter(this, __db);
        this.updateAdapter = new ReceiptPaymentUpdateAdapter(this, __db);
        this.deleteByReceiptStatement = new ReceiptPaymentDeleteQuery(this, __db);
        this.clearStatement = new ReceiptPaymentSynchUpdateQuery(this, __db);
    }

    /**
     * Package-private so the query callables can reach it as dao.database.
     */
    final RoomDatabase database;

    private final EntityInsertionAdapter<ReceiptPayment> insertAdapter;

    private final EntityDeletionOrUpdateAdapter<ReceiptPayment> deleteAdapter;

    private final EntityDeletionOrUpdateAdapter<ReceiptPayment> updateAdapter;

    private final SharedSQLiteStatement deleteByReceiptStatement;

    private final SharedSQLiteStatement clearStatement;

    @Override
    public void insert(final ReceiptPayment receiptPayment) {
        // Blocking insert: it refuses to run inside a suspending transaction, then commits only if
        // the adapter returns without throwing.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(receiptPayment);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteById(final String id) {
        database.assertNotSuspendingTransaction();
        // The shared statement is taken before binding and handed back in finally, even when
        // execution fails, so the next caller can reuse it.
        final SupportSQLiteStatement _stmt = deleteByReceiptStatement.acquire();
        int _argIndex = 1;
        // A null id is bound as SQL NULL rather than rejected.
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        database.beginTransaction();
        try {
            // The affected-row count is discarded, so callers can't tell whether any row was
            // deleted.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByReceiptStatement.release(_stmt);
        }
    }

    @Override
    public List<ReceiptPayment> getAllByReceipt(final String receipt) {
        // Reads every payment row of the receipt without grouping; a null receipt binds NULL and
        // returns an empty list, since receipt=NULL is never true.
        final String _sql = "SELECT * FROM ReceiptPayment WHERE receipt=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (receipt == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, receipt);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
            final int _cursorIndexOfSynchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "synch_status");
            // Sized to the row count; no matches gives an empty list.
            final List<ReceiptPayment> _result = new ArrayList<ReceiptPayment>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ReceiptPayment _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                final String _tmpReceipt;
                _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
                final String _tmpAmount;
                _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                final String _tmpTransactionId;
                _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
                // synch_status is not a constructor argument, so it is set after construction, and
                // any nonzero integer means true.
                _item = new ReceiptPayment(_tmpId,_tmpType,_tmpReceipt,_tmpAmount,_tmpTransactionId);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSynchStatus);
                _item.setSynchStatus(_tmp != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<ReceiptPayment>> getLiveByReceipt(String receipt) {
        // Groups one receipt's payments by type and sums amount per group. For example, cash rows
        // of 10 and 5 plus a card row of 20 give two items: cash 15 and card 20. SQLite takes id,
        // transaction_id and synch_status from one row of each group.
        final String _sql = "SELECT id,type,receipt,Sum(amount) as amount,transaction_id,synch_status FROM ReceiptPayment WHERE receipt=? GROUP BY type";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (receipt == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, receipt);
        }
        // ReceiptPaymentQuery owns the bound statement from here and releases it in finalize, and
        // the LiveData reruns it on each ReceiptPayment change.
        return database.getInvalidationTracker().createLiveData(new String[]{"ReceiptPayment"},false,new ReceiptPaymentQuery(this, _statement));
    }

    @Override
    public ReceiptPayment getById(String receipt) {
      // Runs the same per-type sum as getLiveByReceipt but returns only the first group the cursor
      // yields; any other types are dropped.
      final String _sql = "SELECT id,type,receipt,Sum(amount) as amount,transaction_id,synch_status FROM ReceiptPayment WHERE receipt=? GROUP BY type";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (receipt == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, receipt);
        }
      database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
            final int _cursorIndexOfSynchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "synch_status");
          final ReceiptPayment _result;
            // No rows gives null, not an exception.
            if (_cursor.moveToFirst()) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              final String _tmpReceipt;
              _tmpReceipt = _cursor.getString(_cursorIndexOfReceipt);
              final String _tmpAmount;
              // The summed amount is read back as text through getString.
              _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
              final String _tmpTransactionId;
              _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
              _result = new ReceiptPayment(_tmpId,_tmpType,_tmpReceipt,_tmpAmount,_tmpTransactionId);
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSynchStatus);
              _result.setSynchStatus(_tmp != 0);
            } else {
              _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<ReceiptPayment>> getLiveById(String date) {
       // Joins each payment to its receipt by receipt = Receipts.id and sums amounts per type
       // across all receipts whose local_date equals the argument. Only id, type, amount and
       // synch_status are selected.
       final String _sql = "SELECT ReceiptPayment.id,ReceiptPayment.type,SUM(ReceiptPayment.amount) as amount,ReceiptPayment.synch_status FROM ReceiptPayment inner join Receipts on ReceiptPayment.receipt = Receipts.id WHERE Receipts.local_date =?  GROUP BY type";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (date == null) {
              _statement.bindNull(_argIndex);
          } else {
              _statement.bindString(_argIndex, date);
          }
        // Both tables are watched, so a change to payments or to receipts reruns the query through
        // ReceiptPaymentListCallable.
        return database.getInvalidationTracker().createLiveData(new String[]{"ReceiptPayment","Receipts"},false,new ReceiptPaymentListCallable(this, _statement));
    }


}
