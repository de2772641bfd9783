/*
 * Suspend extension that passes the context of the FinishPaymentAction's activity to
 * SyncManager2.postPurchases.
 */
package com.talsalio.superior.ui.purchases.receive_purchases

import com.talsalio.superior.utils.SyncManager2
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.completePurchase(finishPaymentAction: FinishPaymentAction) {
    SyncManager2.postPurchases(finishPaymentAction.activity.context)
}
