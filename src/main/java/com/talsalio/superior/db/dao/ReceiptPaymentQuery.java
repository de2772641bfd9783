/*
 * Loads the per-type payment totals for one receipt each time the LiveData from getLiveByReceipt
 * needs fresh data. Every call opens a new cursor on the held statement, maps each row into a
 * ReceiptPayment and sets its sync flag. The statement goes back to the pool only when this object
 * is finalized.
 */
package com.talsalio.superior.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.talsalio.superior.models.ReceiptPayment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The statement arrives bound to a receipt id, so every call rereads that same receipt.
 */
class ReceiptPaymentQuery implements Callable<List<ReceiptPayment>> {
    ReceiptPaymentQuery(final ReceiptPaymentDaoImpl dao,
            final RoomSQLiteQuery statement) {
        super();
        this.dao = dao;
        this.statement = statement;
    }

    final ReceiptPaymentDaoImpl dao;

    final RoomSQLiteQuery statement;

    // The pooled query is returned once this callable is no longer referenced.
    @Override
    protected void finalize() {
        statement.release();
    }

    @Override
    public List<ReceiptPayment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            // The query aliases Sum(amount) as amount, so this lookup finds the summed value;
            // every listed column must be present or the call throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_id");
            final int _cursorIndexOfSynchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "synch_status");
            // No rows gives an empty list.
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
                // The sum is read as text, so ReceiptPayment receives it as a string.
                _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
                final String _tmpTransactionId;
                _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
                _item = new ReceiptPayment(_tmpId,_tmpType,_tmpReceipt,_tmpAmount,_tmpTransactionId);
                final int _tmp;
                // Any nonzero synch_status becomes true.
                _tmp = _cursor.getInt(_cursorIndexOfSynchStatus);
                _item.setSynchStatus(_tmp != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Only the cursor is closed, so the statement stays usable for later calls.
            _cursor.close();
        }
    }
}
