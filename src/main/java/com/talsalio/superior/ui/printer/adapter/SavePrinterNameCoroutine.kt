/*
 * Saves the text in the listener's name field as the new name of its printer's database row; the
 * field must be an EditText or the cast throws.
 */
package com.talsalio.superior.ui.printer.adapter

import android.widget.EditText
import com.talsalio.superior.db.Local_Db

internal class SavePrinterNameCoroutine(private val holder: SaveClickListener) {

    suspend operator fun invoke() {
        Local_Db.getInstance(holder.adapter.context)
                .printerDao.updateName((holder.nameRef.element as EditText).text.toString(), holder.printer.id)

    }
}
