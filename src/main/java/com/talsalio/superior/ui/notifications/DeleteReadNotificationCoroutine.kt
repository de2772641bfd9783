package com.talsalio.superior.ui.notifications

import com.talsalio.superior.db.Local_Db

class DeleteReadNotificationCoroutine(
    private val outer: NotificationRecyclerViewAdapter,
    private val position: Int
) {

    suspend fun invokeSuspend() {
        val local_db = Local_Db.getInstance(outer.context)

        // Passes the adapter position given at construction directly to deleteReadAt.
        local_db.purchasePaymentDao.deleteReadAt(position)
    }
}
