/*
 * Inserts one CashDrawerItems row through the creator's database DAO, keyed by a new id from
 * IdGenerator's shared instance given 101.
 */
package com.talsalio.superior.utils

import com.talsalio.superior.models.CashDrawerItems

suspend fun insertCashDrawerItem(
    cashDrawerOp: CashDrawerItemCreator,
    itemName: String,
    amount: Double,
    refId: String,
    transaction: String,
    nextAction: String
) {

    val uniqueId = IdGenerator.getInstance().generateUniqueId(101)
    cashDrawerOp.db.getCashDrawerItemsDao().insert(CashDrawerItems(uniqueId,itemName,amount,refId,transaction,nextAction))
}
