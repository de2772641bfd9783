/*
 * Suspending step that deletes the listener's current expense from the local database by its id,
 * reached through the adapter's context.
 */
package com.talsalio.superior.ui.expenses.adapter

import com.talsalio.superior.db.Local_Db

class DeleteExpenseCoroutine(private val outer: ExpenseDeleteClickListener) {


    suspend fun invokeSuspend() {
        val local_db = Local_Db.getInstance(outer.adapter.context)

            local_db.expensesDao.deleteById(outer.expense.id)

    }
}
