/*
 * Stores notifications through a Room database: single inserts, deletes by id or of every row, and
 * three LiveData views of the NotificationMessages table. Each write runs on the calling thread
 * inside its own transaction, using a shared precompiled statement that is acquired first and
 * released in a finally block. Each view wraps a bound query in a callable that the invalidation
 * tracker reruns whenever NotificationMessages changes.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.talsalio.superior.models.GroupedNotificationMessages;
import com.talsalio.superior.models.NotificationMessages;

import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class NotificationDaoImpl implements NotificationDao {
    /**
     * Package-visible because the callables read the database through their dao reference.
     */
    final RoomDatabase database;

    private final EntityInsertionAdapter<NotificationMessages> insertionAdapter;

    private final SharedSQLiteStatement deleteByIdStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    private final SharedSQLiteStatement readStatusUpdateStatement;

    public NotificationDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new NotificationMessagesInsertion(this, database);
        this.deleteByIdStatement = new NotificationMessagesDeleteById(this, database);
        this.deleteAllStatement = new NotificationMessagesDeleteAll(this, database);
        this.readStatusUpdateStatement = new UpdateNotificationReadStatus(this, database);
    }

    @Override
    public LiveData<List<NotificationMessages>> observeNotifications(String type) {
        // A null type binds NULL, and `type = NULL` is never true, so that LiveData always holds
        // an empty list; otherwise rows come newest id first.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM NotificationMessages WHERE type =? ORDER BY id DESC", 1);
        if (type == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, type);
        }
        // false runs the query outside a transaction; the statement is not released here because
        // the callable reruns it on every change.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"NotificationMessages"}, false, new NotificationsCallable(this, statement));
    }

    @Override
    public void deleteNotification(int id) {
        // Room's check against calling this blocking write from inside a suspending transaction;
        // it throws IllegalStateException in that case.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.deleteByIdStatement.acquire();
        statement.bindLong(1, id);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when setTransactionSuccessful has run, so a failing
            // delete rolls back; the statement is released for reuse either way.
            this.database.endTransaction();
            this.deleteByIdStatement.release(statement);
        }
    }

    @Override
    public void insertNotification(NotificationMessages notification) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(notification);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clearNotifications() {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }

    @Override
    public LiveData<List<NotificationMessages>> observeAllNotifications() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM NotificationMessages ORDER BY id DESC", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"NotificationMessages"}, false, new NotificationMessagesListQuery(this, statement));
    }

    @Override
    public LiveData<List<GroupedNotificationMessages>> observeGroupedNotifications() {
        // GROUP BY type yields one row per type; title, body and the id used for ordering come
        // from one row of that group that this SQL does not pin down.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT title,body,type,COUNT(*) as count FROM NotificationMessages GROUP BY type ORDER BY id DESC", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"NotificationMessages"}, false, new GroupedNotificationsCallable(this, statement));
    }
}
