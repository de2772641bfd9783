package com.talsalio.superior.ui.notifications

import com.talsalio.superior.db.Local_Db

class DeleteAllNotificationsCoroutine(private val outer: NotificationActivity) {

    suspend fun invokeSuspend() {

        val local_db = Local_Db.getInstance(outer)

        // Clears every row through notificationDao, with no read filter.
        local_db.notificationDao.clearNotifications()

    }
}
