package com.talsalio.superior.ui.products;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.BasicProduct;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.testing.AppTestBase;
import com.talsalio.superior.ui.MainActivityDash;
import com.talsalio.superior.ui.products.units.ItemUnits;
import com.talsalio.superior.utils.Prefs;
import com.talsalio.superior.utils.SyncManager3;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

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

    /** Opens a product's details as the products list does (the list, the position, the id). */
    protected ProductDetailsActivity details(List<Products> list, int position) {
        Intent intent = new Intent(app, ProductDetailsActivity.class);
        intent.putExtra("product_id", list.get(position).getId());
        intent.putExtra("productList", new ArrayList<>(list));
        intent.putExtra("current_position", String.valueOf(position));
        return start(ProductDetailsActivity.class, intent);
    }

    protected List<Products> stored(String... names) throws Exception {
        List<Products> out = new ArrayList<>();
        for (String name : names) out.add(onIo(() -> db().getProductDao().findProductByName(name)));
        return out;
    }

    /** Stands in for the gallery: serves one picked PNG as a content Uri, as MediaStore does. */
    public static class Gallery extends ContentProvider {
        static File picked;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{picked.getAbsolutePath()});
            return c;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A picked image: a 1x1 PNG in the gallery stand-in. */
    protected Uri pickedImage() throws Exception {
        Gallery.picked = new File(app.getCacheDir(), "photo.png");
        Files.write(Gallery.picked.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        Robolectric.buildContentProvider(Gallery.class).create("gallery.test");
        return Uri.parse("content://gallery.test/images/1");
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

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown rows of a list, laid out. */
    protected static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getAdapter() == null ? 0 : list.getChildCount();
    }

    /** The views of a type under root, in layout order. */
    protected static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(all(group.getChildAt(i), type));
        }
        return out;
    }

    /** The dialog shown last, as its content view. */
    protected static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    protected static View row(RecyclerView list, int i) {
        rows(list);
        return list.getChildAt(i);
    }

    /** Opens the edit form from the product's details (its edit button) and waits for the product to load. */
    protected EditProductsActivity openEdit(String name) throws Exception {
        ProductDetailsActivity details = details(stored(name), 0);
        idleUntil("details", () -> text(details, R.id.product_name).equals(name));
        details.findViewById(R.id.fab_edit_date).performClick();
        EditProductsActivity edit = follow(details, EditProductsActivity.class);
        idleUntil("loaded", () -> text(edit, R.id.name).equals(name));
        return edit;
    }

    /** Opens the add-product form as the drawer's "Add products" item does. */
    protected NewBasicProductActivity openForm() throws Exception {
        MainActivityDash dash = start(MainActivityDash.class, new Intent(app, MainActivityDash.class));
        dash.onNavigationItemSelected(new RoboMenuItem(R.id.nav_add_products));
        AddProduct redirect = follow(dash, AddProduct.class);
        assertTrue(redirect.isFinishing());
        return follow(redirect, NewBasicProductActivity.class);
    }

    protected static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** Picks a unit for the form through the units screen it opens. */
    protected void pickUnit(NewBasicProductActivity form, String unit) throws Exception {
        form.findViewById(R.id.unit).performClick();
        Intent open = shadowOf(form).getNextStartedActivityForResult().intent;
        ItemUnits units = start(ItemUnits.class, open);
        RecyclerView list = units.findViewById(R.id.recyclerView);
        idleUntil("units listed", () -> rows(list) > 0);
        ((EditText) units.findViewById(R.id.search)).setText(unit);
        row(list, 0).performClick();
        assertTrue(units.isFinishing());
        shadowOf(form).receiveResult(open, shadowOf(units).getResultCode(), shadowOf(units).getResultIntent());
    }

    /** Waits for the app's own pull after a save to bring the product into Room. */
    protected Products waitForProduct(String name) throws Exception {
        Products[] found = new Products[1];
        idleUntil(name + " in Room", () -> {
            try {
                found[0] = onIo(() -> db().getProductDao().findProductByName(name));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return found[0] != null;
        });
        assertNotNull(found[0]);
        return found[0];
    }
}
