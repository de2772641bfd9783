package com.talsalio.superior.ui.notifications

import com.talsalio.superior.db.Local_Db

class DeleteReadNotificationCoroutine(
    private val outer: NotificationRecyclerViewAdapter,
    private val position: Int
) {

    suspend fun invokeSuspend() {
        val local_db = Local_Db.getInstance(outer.context)

        // The adapter constructs this with the notification's row id (not its list position).
        local_db.notificationDao.deleteNotification(position)
    }
}
