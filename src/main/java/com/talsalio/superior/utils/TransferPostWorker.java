/*
 * Background WorkManager job that uploads stored stock transfer orders read with status false. For
 * each order it loads the order's item rows and posts each item as its own StockTransfer request,
 * synchronously. Each accepted item's id is recorded in the "posted_transfer_items" preferences.
 * The order is marked synced only when every item has been accepted. Across runs, two pieces of
 * state carry progress: that preference file and the order flag in the database.
 */
package com.talsalio.superior.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.ItemTransfer;
import com.talsalio.superior.models.StockItemTransfer;
import com.talsalio.superior.models.StockTransfer;
import com.talsalio.superior.models.Transfer;

import java.util.List;

import retrofit2.Response;

public final class TransferPostWorker extends Worker {

    private final String tag;
    public TransferPostWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.tag = TransferPostWorker.class.getSimpleName();
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            Log.e(tag, "doWork: start" );
            SuperiorApi api = RetrofitProvider.getClient(getApplicationContext()).create(SuperiorApi.class);
            Local_Db local_db = Local_Db.getInstance(getApplicationContext());
            // updateSync(id, true) is called below only for orders whose items were all accepted.
            List<StockItemTransfer> savedOrders = local_db.getStockItemTransferDao().getByStatus(false);
            if(!savedOrders.isEmpty()){
                for (StockItemTransfer order : savedOrders){
                    Local_Db db = Local_Db.getInstance(getApplicationContext());
                    List<ItemTransfer> itemTransfers = db.getItemTransferDao().findItemTransfers(order.getId());
                    // Counts the items still unconfirmed, and drops by one for each item skipped
                    // or accepted. Example: with 3 items, 1 sent in an earlier run, 1 accepted now
                    // and 1 refused, size ends at 1 and the order stays unsynced.
                    int size = itemTransfers.size();
                    // Items the server already accepted in an earlier run are not sent again.
                    SharedPreferences sent = getApplicationContext().getSharedPreferences("posted_transfer_items", Context.MODE_PRIVATE);
                    for(ItemTransfer it : itemTransfers){
                        if (sent.getBoolean(it.getId(), false)) { size--; continue; }
                        Transfer transfer = new Transfer(
                                order.getDate(),
                                "None",
                                String.valueOf(it.getTransferAmount()),
                                it.getProductId(),
                                order.getToId(),
                                order.getFromId()
                        );
                        StockTransfer stockTransfer = new StockTransfer(transfer);
                        // The token is read again for every item request.
                        String token = new TokenProvider().getToken(getApplicationContext());
                        // The call blocks on the worker thread. A network exception jumps to the
                        // catch and ends the whole run, but items already recorded as sent are
                        // skipped next time.
                        Response<StockTransfer> response = api.saveStockTransfer(token,stockTransfer,"v2").execute();
                        if(response.isSuccessful()){
                            Log.e(tag, "doWork: transfer successful");
                            // Recording the id here lets a later run skip this item even if the
                            // order is not finished.
                            sent.edit().putBoolean(it.getId(), true).apply();
                            size--;
                        }else{
                            // Refused items are not recorded and leave size unchanged, so they are
                            // sent again whenever the worker next runs.
                            Log.e(tag, "doWork: transfer failed " + response.code() + " " + response.errorBody().string());
                        }
                    }

                    // A partly accepted order stays unposted, so a later run sends the items that
                    // were refused.
                    if(size == 0){
                        Log.e(tag, "doWork: transfer all successfully");
                        Local_Db db1 = Local_Db.getInstance(getApplicationContext());
                        db1.getStockItemTransferDao().updateSync(order.getId(),true);
                    }else{
                        Log.e(tag, "doWork: transfer not successfully  remains "+ size);
                    }
                }
            }
            // Success is returned even when some items were refused; those are only retried if the
            // worker runs again.
            return Result.success();
        } catch (Throwable throwable) {
            // The original throwable propagates out of doWork, so the run fails by exception
            // rather than by Result.failure().
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, including checked exceptions, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails here, and the compiler lets a
        // checked exception escape as if unchecked.
        throw (T) thrown;
    }
}
