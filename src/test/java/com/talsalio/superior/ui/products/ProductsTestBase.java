package com.talsalio.superior.ui.products;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.models.BasicProduct;
import com.talsalio.superior.testing.AppTestBase;
import com.talsalio.superior.utils.Prefs;
import com.talsalio.superior.utils.SyncManager3;

import org.robolectric.Robolectric;

import retrofit2.Response;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the products tests: products on the server, the app's pull, and screens started as the app starts them. */
public abstract class ProductsTestBase extends AppTestBase {

    /** Saves a product on the server (as another device of the business would) and returns its id. */
    protected String serverProduct(String name, String purchase, String retail, String wholesale) throws Exception {
        Response<BasicProduct> saved = api().saveProduct(Prefs.getToken(app),
                new BasicProduct(null, name, purchase, retail, wholesale, 0), "v1").execute();
        assertTrue("save " + name + ": " + saved.code(), saved.isSuccessful());
        return saved.body().getId();
    }

    /** Posts JSON to the server as another till or back office of the business would (sales, purchases). */
    protected void serverPost(String path, String json) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "HJYBCFRB/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", Prefs.getToken(app));
        c.getOutputStream().write(json.getBytes("UTF-8"));
        assertTrue(path + ": " + c.getResponseCode(), c.getResponseCode() < 300);
        c.disconnect();
    }

    /** Opens a product's details as the products list does (the list, the position, the id). */
    protected ProductDetailsActivity details(java.util.List<com.talsalio.superior.models.Products> list, int position) {
        Intent intent = new Intent(app, ProductDetailsActivity.class);
        intent.putExtra("product_id", list.get(position).getId());
        intent.putExtra("productList", new java.util.ArrayList<>(list));
        intent.putExtra("current_position", String.valueOf(position));
        return start(ProductDetailsActivity.class, intent);
    }

    protected java.util.List<com.talsalio.superior.models.Products> stored(String... names) throws Exception {
        java.util.List<com.talsalio.superior.models.Products> out = new java.util.ArrayList<>();
        for (String name : names) out.add(onIo(() -> db().getStockDao().findProductByName(name)));
        return out;
    }

    /** The app's own pull of products, categories and stock into Room. */
    protected void pull() throws Exception {
        onIo(() -> SyncManager3.init(api(), Runnable::run, app).syncAll());
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        lastController = Robolectric.buildActivity(type, intent).setup();
        return type.cast(lastController.get());
    }

    /** Starts the activity the given one started last, with the intent it was given. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertTrue("started " + next.getComponent(), next.getComponent().getClassName().equals(type.getName()));
        return start(type, next);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown rows of a list, laid out. */
    protected static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getAdapter() == null ? 0 : list.getChildCount();
    }

    /** The views of a type under root, in layout order. */
    protected static <T extends View> java.util.List<T> all(View root, Class<T> type) {
        java.util.List<T> out = new java.util.ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(all(group.getChildAt(i), type));
        }
        return out;
    }

    /** The dialog shown last, as its content view. */
    protected static View latestDialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    protected static View row(RecyclerView list, int i) {
        rows(list);
        return list.getChildAt(i);
    }
}
