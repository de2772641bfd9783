/*
 * Deletes the database row whose id matches the listener's printer, suspending until the printer
 * DAO call finishes.
 */
package com.talsalio.superior.ui.printer.adapter

import com.talsalio.superior.db.Local_Db

internal class DeletePrinterCoroutine(private val holder: DeleteClickListener) {

    suspend operator fun invoke() {
        Local_Db.getInstance(holder.adapter.context)
                .printerDao.deleteById(holder.printer.id)

    }
}
