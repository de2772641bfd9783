/*
 * Shared base for the sales screen tests. It builds the data each test needs, either in Room on
 * the IO thread through onIo or on the server through api() with the stored token. It also starts
 * screens with Robolectric and records each controller in lastController, so a test can recreate
 * the latest one. Started intents are followed by polling the shadow activity's queue and then
 * building the expected activity from that same intent.
 */
package com.talsalio.superior.ui.sales;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import com.talsalio.superior.R;
import com.talsalio.superior.models.Customer;
import com.talsalio.superior.models.ProductVariation;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.models.ReceiptParticular;
import com.talsalio.superior.models.ReceiptPayment;
import com.talsalio.superior.models.Receipts;
import com.talsalio.superior.testing.ScreenTestBase;
import com.talsalio.superior.ui.MainActivityDash;
import com.talsalio.superior.utils.IdGenerator;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the sales tests: products, receipts and customers in Room, the dashboard and the
 * screens it opens, rows, dialogs and pop-up menus.
 */
public abstract class SalesTestBase extends ScreenTestBase {

    /**
     * The basic price is set to the wholesale price; the product is inserted on the IO thread and
     * also returned.
     */
    protected Products product(String id, String name, String retail, String wholesale, String variation) throws Exception {
        Products p = new Products();
        p.setId(id);
        p.setName(name);
        p.setRetailPrice(retail);
        p.setWholesalePrice(wholesale);
        p.setBasicPrice(wholesale);
        p.setVariation(variation);
        onIo(() -> {
            db().getProductDao().insertProducts(Collections.singletonList(p));
            return null;
        });
        return p;
    }

    /** A product on the server (with stock) and, as the sync brings it, in the local stock. */
    protected Products serverProduct(String id, String name, String retail, String wholesale) throws Exception {
        retrofit2.Response<com.talsalio.superior.models.BasicProduct> saved = api().saveProduct(com.talsalio.superior.utils.Prefs.getToken(app),
                new com.talsalio.superior.models.BasicProduct(id, name, "100", retail, wholesale, 1, 50), "v1").execute();
        // Fails with the HTTP status code if the server refuses the product. The same product is
        // then stored locally without variations.
        org.junit.Assert.assertTrue("product on the server: " + saved.code(), saved.isSuccessful());
        return product(id, name, retail, wholesale, "0");
    }

    /** A sale stored on the server (as the sync posts it): lines {product, units, price}, payments {type, amount, code}. */
    protected void postedSale(String id, Date date, String customerId, String[][] lines, String[][] payments) throws Exception {
        java.util.List<com.talsalio.superior.models.ItemsSold> items = new java.util.ArrayList<>();
        for (String[] l : lines) {
            // ItemsSold takes units, price and product id, which is a different order from the
            // {product, units, price} rows passed in.
            items.add(new com.talsalio.superior.models.ItemsSold(l[1], l[2], l[0]));
        }
        java.util.List<com.talsalio.superior.models.SalePayment> paid = new java.util.ArrayList<>();
        for (String[] p : payments) {
            // Each payment gets a fresh unique id; p[2] is the transaction code, which may be
            // empty.
            paid.add(new com.talsalio.superior.models.SalePayment(IdGenerator.getInstance().generateUniqueId(1), p[0], p[1], p[2]));
        }
        // The date is formatted with a numeric zone offset, as in 2024-03-05T10:00:00+0300.
        String when = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ").format(date);
        // A null customerId selects the constructor without a customer.
        com.talsalio.superior.models.SalesItem sale = customerId == null
                ? new com.talsalio.superior.models.SalesItem(id, when, items, paid)
                : new com.talsalio.superior.models.SalesItem(id, when, customerId, items, paid);
        // The sale is posted for the location id held in Prefs.
        retrofit2.Response<?> r = api().createSale(com.talsalio.superior.utils.Prefs.getToken(app),
                new com.talsalio.superior.models.NewCustomerSale(sale, com.talsalio.superior.utils.Prefs.getLocationId(app)), "v1").execute();
        org.junit.Assert.assertTrue("sale on the server: " + r.code(), r.isSuccessful());
    }

    protected static Date daysAgo(int days) {
        // The 24L literal makes the arithmetic long. In int, 30 days would be 2,592,000,000 ms,
        // which overflows the int maximum of 2,147,483,647.
        return new Date(System.currentTimeMillis() - days * 24L * 3600 * 1000);
    }

    /** The sale as the server holds it, or null. */
    protected com.talsalio.superior.models.SalesResult serverSale(String receiptNo) throws Exception {
        retrofit2.Response<com.talsalio.superior.models.SalesResult> r = onIo(() -> api().getSaleById(
                com.talsalio.superior.utils.Prefs.getToken(app), receiptNo).execute());
        // Any unsuccessful response is returned as null, as well as a missing sale.
        return r.isSuccessful() ? r.body() : null;
    }

    protected void variation(String id, String productId, String name, String retail) throws Exception {
        onIo(() -> {
            // The retail price is passed for all three price arguments of the variation.
            db().getProductVariationDao().insertVariation(new ProductVariation(id, productId, name, retail, retail, retail));
            return null;
        });
    }

    protected Customer customer(String id, String name) throws Exception {
        Customer c = new Customer(id, name, "0700000" + id.length(), name.toLowerCase() + "@shop.test", "1");
        onIo(() -> {
            db().getCustomerDao().insert(c);
            return null;
        });
        return c;
    }

    /** A receipt of today, as the dashboard's new-sale button stores it, with the given lines. */
    protected String receipt(ReceiptParticular... lines) throws Exception {
        String id = IdGenerator.getInstance().generateUniqueId(1);
        Date now = new Date();
        // The receipt stores a full timestamp with its zone offset and, separately, the day alone
        // as yyyy-MM-dd.
        Receipts r = new Receipts(id, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ").format(now),
                new SimpleDateFormat("yyyy-MM-dd").format(now));
        onIo(() -> {
            db().getReceiptDao().insertReceipt(r);
            for (ReceiptParticular l : lines) {
                // Each line is copied with this receipt's id in place of the empty receipt that
                // line() gives it; all other fields are kept.
                db().getReceiptParticularDao().insertParticular(new ReceiptParticular(l.getId(), l.getProduct(), l.getLocation(),
                        l.getUnits(), l.getPrice(), id, l.getVarId(), l.getVarName()));
            }
            return null;
        });
        return id;
    }

    protected static ReceiptParticular line(String productId, String units, String price) {
        return line(productId, units, price, null, null);
    }

    protected static ReceiptParticular line(String productId, String units, String price, String varId, String varName) {
        // New lines get a fresh id, location "1" and an empty receipt id until receipt() fills it
        // in.
        return new ReceiptParticular(IdGenerator.getInstance().generateUniqueId(1), productId, "1", units, price, "",
                varId, varName);
    }

    protected void pay(String receiptNo, String type, String amount, String ref) throws Exception {
        onIo(() -> {
            db().getReceiptPaymentDao().insert(new ReceiptPayment(IdGenerator.getInstance().generateUniqueId(1), type, receiptNo, amount, ref));
            return null;
        });
    }

    protected MainActivityDash dashboard() {
        ActivityController<MainActivityDash> c = Robolectric.buildActivity(MainActivityDash.class).setup();
        // Keeping the controller lets a test recreate the dashboard later.
        lastController = c;
        return c.get();
    }

    /** Taps the receipt's row in the dashboard's list of today's receipts and opens the receipt screen. */
    protected ReceiptDetailsActivity openFromDashboard(String receiptNo) throws Exception {
        MainActivityDash dash = dashboard();
        RecyclerView list = dash.findViewById(R.id.recyclerViewSales);
        // Waits for at least one row, then settles so the row for receiptNo has been laid out
        // before it is tapped.
        idleUntil("today's receipts", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        settle(100);
        row(list, receiptNo).performClick();
        return follow(dash, ReceiptDetailsActivity.class);
    }

    /** Waits for the activity to start the expected screen, then starts that screen with the intent it was given. */
    protected <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
        // The expected screen is matched by the class name of the intent's component.
        Intent next = started(from, i -> i.getComponent() != null && i.getComponent().getClassName().equals(expected.getName()));
        // Building from the captured intent hands the new screen the extras it was started with.
        ActivityController<T> c = Robolectric.buildActivity(expected, next).setup();
        lastController = c;
        return c.get();
    }

    /**
     * Waits until the last screen started (Robolectric keeps them newest last) is the one looked for,
     * and takes it off the list.
     */
    protected Intent started(Activity from, java.util.function.Predicate<Intent> which) throws Exception {
        idleUntil("a screen started from " + from.getClass().getSimpleName(), () -> {
            // Peeking leaves the intent queued while the wait repeats, and getNextStartedActivity
            // then takes that same intent.
            Intent last = shadowOf(from).peekNextStartedActivity();
            return last != null && which.test(last);
        });
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits for the screen to start the expected screen for a result and takes that request. */
    protected static Intent startedForResult(Activity from, Class<?> expected) throws Exception {
        idleUntil(expected.getSimpleName() + " for a result", () -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult last = shadowOf(from).peekNextStartedActivityForResult();
            return last != null && last.intent.getComponent() != null
                    && last.intent.getComponent().getClassName().equals(expected.getName());
        });
        // Only the intent is returned; the request code is dropped.
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    protected static String money(float amount) {
        // Expected amounts go through the app's own currency formatter, so they match the text the
        // screens show.
        return com.talsalio.superior.utils.CurrencyFormatter.getInstance().formatCurrency(amount);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Returns the first fragment of the type among the activity's top-level fragments, or null
        // if there is none; child fragments are not searched.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    protected String one(String sql, Object... args) throws Exception {
        return onIo(() -> {
            // Returns the first column of the first row as a string, or null when the query
            // returns no rows; try-with-resources closes the cursor either way.
            try (Cursor c = db().getOpenHelper().getReadableDatabase().query(sql, args)) {
                return c.moveToFirst() ? c.getString(0) : null;
            }
        });
    }
}
