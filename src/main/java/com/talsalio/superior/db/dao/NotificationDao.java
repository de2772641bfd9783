/*
 * Declares notification storage: inserting one message, LiveData views of all messages, of one
 * type and of a grouped form, and deleting all messages or one by its int id.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.GroupedNotificationMessages;
import com.talsalio.superior.models.NotificationMessages;

import java.util.List;

public interface NotificationDao {
    void insertNotification(NotificationMessages notificationMessages);

    LiveData<List<NotificationMessages>> observeAllNotifications();

    LiveData<List<NotificationMessages>> observeNotifications(String type);

    LiveData<List<GroupedNotificationMessages>> observeGroupedNotifications();

    void clearNotifications();

    void deleteNotification(int id);
}
