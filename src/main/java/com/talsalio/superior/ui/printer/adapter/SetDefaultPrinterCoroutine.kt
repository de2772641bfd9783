package com.talsalio.superior.ui.printer.adapter

import com.talsalio.superior.db.Local_Db

internal class SetDefaultPrinterCoroutine(private val holder: SetDefaultClickListener) {

    /**
     * Order matters: every default status is reset first, then 1 is written for this printer's id.
     */
    suspend operator fun invoke() {
        Local_Db.getInstance(holder.adapter.context)
                .printerDao.resetDefaultStatus()
        Local_Db.getInstance(holder.adapter.context)
                .printerDao.updateDefaultStatus(1, holder.printer.id)
    }
}
