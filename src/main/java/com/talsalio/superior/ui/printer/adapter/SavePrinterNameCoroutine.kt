package com.talsalio.superior.ui.printer.adapter

import com.talsalio.superior.db.Local_Db

internal class SavePrinterNameCoroutine(private val holder: PrinterViewHolder.SaveClickListener) {

    /**
     * Saves the edit field's text as it stands, empty included, under the holder's printer id.
     */
    suspend operator fun invoke() {
        Local_Db.getInstance(holder.adapter.context)
                .printerDao.updateName(holder.nameRef.text.toString(), holder.printer.id)

    }
}
