package com.talsalio.superior.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.talsalio.superior.models.BasicProduct;
import com.talsalio.superior.models.ReceiptParticular;
import com.talsalio.superior.models.ReceiptPayment;
import com.talsalio.superior.models.Receipts;
import com.talsalio.superior.testing.AppTestBase;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Response;

import static org.junit.Assert.assertTrue;

/** Helpers for the sync tests: the stored token, server-side seeding, local sales and Room counts. */
public abstract class SyncTestBase extends AppTestBase {

    protected String token() {
        return Prefs.getToken(app);
    }

    protected static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** A product created on the server (as the app's product screens post it), with opening stock. */
    protected BasicProduct serverProduct(String name, String retailPrice, double stock) throws Exception {
        Response<BasicProduct> r = api().saveProduct(token(),
                new BasicProduct(null, name, "100", retailPrice, retailPrice, 1, stock), "v1").execute();
        assertTrue("product: " + r.code(), r.isSuccessful());
        return r.body();
    }

    /** A completed sale kept in Room only, as the sales screens leave it: receipt, one line, one cash payment. */
    protected String localSale(String productId, String units, String price) throws Exception {
        return localSale(productId, units, price, new Date());
    }

    protected String localSale(String productId, String units, String price, Date when) throws Exception {
        String id = IdGenerator.getInstance().generateUniqueId(1);
        String amount = String.valueOf(Double.parseDouble(units) * Double.parseDouble(price));
        String location = Prefs.getLocationId(app);
        onIo(() -> {
            db().getReceiptDao().insertReceipt(new Receipts(id,
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ").format(when),
                    new SimpleDateFormat("yyyy-MM-dd").format(when)));
            db().getReceiptParticularDao().insertParticular(new ReceiptParticular(IdGenerator.getInstance().generateUniqueId(1),
                    productId, location, units, price, id, null, null));
            db().getReceiptPaymentDao().insert(new ReceiptPayment(IdGenerator.getInstance().generateUniqueId(1), "c", id,
                    amount, ""));
            return null;
        });
        return id;
    }

    /** The number of rows in a Room table; for waiting on background work. */
    protected long count(String table) {
        return numberNow("SELECT COUNT(*) FROM " + table);
    }

    /** {@link #number} for conditions polled while waiting. */
    protected long numberNow(String sql, Object... args) {
        try {
            return number(sql, args);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the activity shows a text view (snackbar, dialog text, label) with exactly this text. */
    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Enqueues the worker as the app's screens do and waits until it has finished. */
    protected void runWorker(Class<? extends ListenableWorker> worker) throws Exception {
        // On a device WorkManager's manifest provider starts it once for the one application; Robolectric
        // installs no providers and makes a new application per test, so each run gets its own.
        Configuration configuration = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(worker).build();
        WorkManager.getInstance(app).enqueue(request);
        idleUntil("the worker", () -> {
            try {
                return WorkManager.getInstance(app).getWorkInfoById(request.getId()).get().getState().isFinished();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
