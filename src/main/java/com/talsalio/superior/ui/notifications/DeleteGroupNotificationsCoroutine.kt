package com.talsalio.superior.ui.notifications

import com.talsalio.superior.db.Local_Db

class DeleteGroupNotificationsCoroutine(private val outer: NotificationsGroupActivity) {

    suspend fun invokeSuspend() {
        val local_db = Local_Db.getInstance(outer)
        // Removes every row through notificationDao, and no argument narrows it.
        local_db.notificationDao.clearNotifications()
    }

}
