package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.D;
import androidx.room.c_2;
import androidx.room.t;
import androidx.room.w;

import com.talsalio.superior.models.GroupedNotificationMessages;
import com.talsalio.superior.models.NotificationMessages;

import java.util.List;

import b.n.a.f_2;

/**
 * DAO for NotificationMessages. Every write follows the same try/finally shape, and the observed
 * queries keep their statements for reruns.
 */
@SuppressWarnings("unchecked")
public final class NotificationDaoImpl implements NotificationDao {
    final t database;

    private final c_2<NotificationMessages> insertionAdapter;

    private final D deleteByIdStatement;

    private final D deleteAllStatement;

    private final D readStatusUpdateStatement;

    public NotificationDaoImpl(final t database) {
        this.database = database;
        this.insertionAdapter = new NotificationMessagesInsertion(this, database);
        this.deleteByIdStatement = new NotificationMessagesDeleteById(this, database);
        this.deleteAllStatement = new NotificationMessagesDeleteAll(this, database);
        this.readStatusUpdateStatement = new UpdateNotificationReadStatus(this, database);
    }

    @Override
    public LiveData<List<NotificationMessages>> observeNotifications(String type) {
        // With a null type, "type = NULL" matches no row, so the observed list stays empty. The
        // highest id comes first.
        final w statement = w.a("SELECT * FROM NotificationMessages WHERE type =? ORDER BY id DESC", 1);
        if (type == null) {
            statement.a(1);
        } else {
            statement.a(1, type);
        }
        return this.database.h().a(new String[]{"NotificationMessages"}, false, new NotificationsCallable(this, statement));
    }

    @Override
    public void deleteNotification(int id) {
        this.database.b();
        final f_2 acquire = this.deleteByIdStatement.a();
        // The int id widens to the long value bound at position 1.
        acquire.a(1, id);
        this.database.c();
        try {
            acquire.k();
            this.database.n();
        } finally {
            this.database.f();
            this.deleteByIdStatement.a(acquire);
        }
    }

    @Override
    public void insertNotification(NotificationMessages notification) {
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.a(notification);
            this.database.n();
        } finally {
            this.database.f();
        }
    }

    @Override
    public void clearNotifications() {
        this.database.b();
        // Nothing is bound before execution.
        final f_2 acquire = this.deleteAllStatement.a();
        this.database.c();
        try {
            acquire.k();
            this.database.n();
        } finally {
            this.database.f();
            this.deleteAllStatement.a(acquire);
        }
    }

    @Override
    public LiveData<List<NotificationMessages>> observeAllNotifications() {
        final w statement = w.a("SELECT * FROM NotificationMessages ORDER BY id DESC", 0);
        return this.database.h().a(new String[]{"NotificationMessages"}, false, new NotificationMessagesListQuery(this, statement));
    }

    @Override
    public LiveData<List<GroupedNotificationMessages>> observeGroupedNotifications() {
        // Rows are grouped by type, and COUNT(*) gives each type's size. SQLite fills title and
        // body from one row of the group without fixing which one. The group's id used for
        // ordering comes from a row chosen the same way.
        final w statement = w.a("SELECT title,body,type,COUNT(*) as count FROM NotificationMessages GROUP BY type ORDER BY id DESC", 0);
        return this.database.h().a(new String[]{"NotificationMessages"}, false, new GroupedNotificationsCallable(this, statement));
    }
}
