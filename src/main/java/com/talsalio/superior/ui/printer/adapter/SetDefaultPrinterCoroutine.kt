package com.talsalio.superior.ui.printer.adapter

import com.talsalio.superior.db.Local_Db

internal class SetDefaultPrinterCoroutine(private val holder: PrinterViewHolder.SetDefaultClickListener) {

    /**
     * Order matters: deleteAll runs first, then default status 1 is written for this printer's id.
     */
    suspend operator fun invoke() {
        Local_Db.getInstance(holder.adapter.context)
                .printerDao.deleteAll()
        Local_Db.getInstance(holder.adapter.context)
                .printerDao.updateDefaultStatus(1,printerId = holder.printer.id)
    }
}
