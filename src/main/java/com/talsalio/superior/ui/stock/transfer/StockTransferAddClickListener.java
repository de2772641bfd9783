/*
 * Starts a new stock transfer when tapped: it creates an id, stores the transfer with today's date
 * through a background coroutine, and opens AddTransferProductActivity for that id.
 */
package com.talsalio.superior.ui.stock.transfer;

import android.content.Intent;
import android.view.View;

import com.talsalio.superior.utils.IdGenerator;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

final class StockTransferAddClickListener implements View.OnClickListener {
    final  StockTransferActivity activity;


    StockTransferAddClickListener(StockTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The same id goes to the insert and to the next screen, so both refer to one transfer.
        String transferId = IdGenerator.getInstance().generateUniqueId(1);
        // yyyy-MM-dd gives a four-digit year, two-digit month and two-digit day joined by hyphens,
        // using the device's default time zone through Calendar.getInstance.
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        String today = date.format(calendar.getTime());
        // The insert is not awaited, so the new screen may open before the transfer row is
        // written.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> StockTransferInsertCoroutineKt.insertStockTransfer(activity, transferId, today, cont));
        Intent intent = new Intent(activity, AddTransferProductActivity.class);
        intent.putExtra("transfer_id", transferId);

         activity.startActivity(intent);

    }
}
