/*
 * Covers the pull and the drawer's sync against the stub server. A local sale and expense are
 * pushed and counted in the server's reports. A push that can't reach the server leaves the sale
 * unsent and opens a retry alert. A first pull after log in fills every Room table and caches a
 * product image. An expired token turns every step of the pull into an error.
 */
package com.talsalio.superior.utils;

import android.content.Intent;
import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.google.android.material.navigation.NavigationView;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.models.BasicProduct;
import com.talsalio.superior.models.Categories;
import com.talsalio.superior.models.Customer;
import com.talsalio.superior.models.ExpenseTypes;
import com.talsalio.superior.models.Expenses;
import com.talsalio.superior.models.ProductImage;
import com.talsalio.superior.models.ProductSaleData;
import com.talsalio.superior.models.ProductSaleReport;
import com.talsalio.superior.models.Supplier;
import com.talsalio.superior.ui.MainActivityDash;
import com.talsalio.superior.ui.other.AlertActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import stubserver.SuperiorServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SyncTest extends SyncTestBase {

    @Test
    public void drawerSyncPushesALocalSaleAndExpenseThatCountOnTheServer() throws Exception {
        logIn();
        // Opening stock is 20 and the sale is 2 at 150. The report therefore shows 300, and the
        // level pulled back after the push is 18.
        BasicProduct sugar = serverProduct("Sugar 1kg", "150", 20);
        ExpenseTypes transport = api().saveExpenseType(token(), new ExpenseTypes(null, "Transport"), "v1").execute().body();
        // The dashboard pulls the server's data when Room has no products; the sale and expense are made from it.
        MainActivityDash dash = Robolectric.buildActivity(MainActivityDash.class).setup().get();
        idleUntil("the pull", () -> count("Products") > 0 && count("ExpenseTypes") > 0);
        String receipt = localSale(sugar.getId(), "2", "150");
        onIo(() -> {
            db().getExpensesDao().insert(new Expenses(IdGenerator.getInstance().generateUniqueId(1), today(), 250f,
                    "Delivery", transport.getId(), today()));
            return null;
        });

        NavigationView drawer = dash.findViewById(R.id.nav_view);
        // Running the drawer's sync item starts the push, and its outcome is read from what the
        // dashboard shows.
        drawer.getMenu().performIdentifierAction(R.id.nav_sync, 0);
        idleUntil("the sync's result", () -> shows(dash, "Successfully Synchronised!"));

        assertEquals(1, number("SELECT synch_status FROM Receipts WHERE id = ?", receipt));
        ProductSaleReport report = api().getSalesPerProductReport(token(), today(), today()).execute().body();
        ProductSaleData line = report.getData().get(0);
        assertEquals(sugar.getId(), line.getProduct().getId());
        assertEquals(300.0, Double.parseDouble(line.getSales()), 0.001);
        assertEquals(300.0, Double.parseDouble(report.getTotal()), 0.001);
        // The 250 expense made locally must appear as today's total on the server's dashboard
        // endpoint.
        assertEquals(250, call("GET", "v1/core/dashboard/", null).getAsJsonObject().get("total_expenses_today").getAsInt());
        // The pull that follows the push brings the new level: still one stock row for the product.
        idleUntil("the pull after the push",
                () -> numberNow("SELECT MIN(total) FROM Stock WHERE product = ?", sugar.getId()) == 18);
        assertEquals(1, number("SELECT COUNT(*) FROM Stock WHERE product = ?", sugar.getId()));
    }

    @Test
    public void drawerSyncThatCannotReachTheServerKeepsTheSaleAndOffersToRetry() throws Exception {
        // Yesterday's sale: the clean-up after a push removes only past receipts that were sent.
        logIn();
        BasicProduct sugar = serverProduct("Sugar 1kg", "150", 20);
        MainActivityDash dash = Robolectric.buildActivity(MainActivityDash.class).setup().get();
        idleUntil("the product pull", () -> count("Products") > 0);
        String receipt = localSale(sugar.getId(), "1", "150", new Date(System.currentTimeMillis() - 86400000L));
        // A stub server is started and stopped at once, so its base url has nothing behind it.
        // Pointing the API property there and resetting the client makes the sync's calls fail.
        SuperiorServer gone = SuperiorServer.start(0);
        gone.stop();
        System.setProperty("superior.api.url", gone.baseUrl());
        RetrofitProvider.resetClient();

        NavigationView drawer = dash.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_sync, 0);
        idleUntil("the failure", () -> shows(dash,
                "Failed!.Something went wrong.Please check your network connections and try again"));

        // The failure starts AlertActivity with alert_type "sync" as the offer to retry.
        Intent alert = shadowOf(dash).getNextStartedActivity();
        assertEquals(AlertActivity.class.getName(), alert.getComponent().getClassName());
        assertEquals("sync", alert.getStringExtra("alert_type"));
        assertEquals(0, number("SELECT synch_status FROM Receipts WHERE id = ?", receipt));
        // The live server is restored before its sales are read, and they must still be none.
        System.setProperty("superior.api.url", server.baseUrl());
        RetrofitProvider.resetClient();
        assertEquals(0, api().getSalesList(token()).execute().body().size());
    }

    @Test
    public void theDashboardAfterLogInPullsTheServersDataIntoRoom() throws Exception {
        logIn();
        String t = token();
        Categories drinks = api().saveCategory(t, new Categories(null, "Drinks"), "v1").execute().body();
        // These uploaded bytes are compared with the cached file byte for byte at the end.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        ProductImage image = api().uploadProductImage(t, RequestBody.create(MediaType.parse("image/png"), picture))
                .execute().body();
        // The image reference saved with the product joins the upload's base and image name with a
        // slash.
        api().saveProduct(t, new BasicProduct(null, "Soda 500ml", "40", "60", "55", "0", "", "", "", "", "6", 1, 48,
                Collections.singletonList(image.getBase() + "/" + image.getImage())), "v1").execute();
        api().saveCustomer(t, new Customer(null, "Mary Wanjiku", "0722000111", "mary@shop.test", "S"), "v1").execute();
        api().saveSupplier(t, new Supplier(IdGenerator.getInstance().generateUniqueId(1), "Bidco", "Thika", "0733000222", "sales@bidco.test"), "v1").execute();
        api().saveExpenseType(t, new ExpenseTypes(null, "Rent"), "v1").execute();

        // The dashboard is opened as it is after log in, and the wait covers both ends of the
        // pull, the expense types and the stock.
        Intent afterLogIn = new Intent(app, MainActivityDash.class).putExtra("login", "L");
        Robolectric.buildActivity(MainActivityDash.class, afterLogIn).setup();
        idleUntil("the pull", () -> count("ExpenseTypes") > 0 && count("Stock") > 0);

        assertEquals(1, number("SELECT COUNT(*) FROM Products WHERE name = 'Soda 500ml'"));
        assertEquals(1, number("SELECT COUNT(*) FROM Categories WHERE id = ? AND name = 'Drinks'", drinks.getId()));
        assertEquals(1, number("SELECT COUNT(*) FROM Locations"));
        assertEquals(1, number("SELECT COUNT(*) FROM Customer WHERE name = 'Mary Wanjiku'"));
        assertEquals(1, number("SELECT COUNT(*) FROM Stock"));
        // 48 is the stock the product was given when it was saved.
        assertEquals(48, number("SELECT total FROM Stock"));
        assertEquals(1, number("SELECT COUNT(*) FROM Supplier WHERE name = 'Bidco'"));
        assertEquals(1, number("SELECT COUNT(*) FROM ExpenseTypes WHERE title = 'Rent'"));
        // ProductImageManager caches the product's first image and records the file on the product.
        String[] cached = new String[1];
        // The one-element array lets the lambda keep the path. Waiting for the full length keeps
        // the check from reading a half-written file.
        idleUntil("the cached image", () -> (cached[0] = cachedImage()) != null
                && new File(cached[0]).length() == picture.length);
        assertArrayEquals(picture, Files.readAllBytes(new File(cached[0]).toPath()));
    }

    @Test
    public void aCallWithAnExpiredTokenGets401AndThePullStoresNothing() throws Exception {
        logIn();
        serverProduct("Salt 1kg", "30", 5);
        // The token keeps the same claims and a valid signature but is expired, so only the expiry
        // explains the 401.
        String expired = expired(token());

        assertEquals(200, api().getProducts(token()).execute().code());
        assertEquals(401, api().getProducts(expired).execute().code());
        Prefs.setToken(app, expired);
        ArrayList<String> statuses = onIo(() -> SyncManager.getInstance(app).pull());
        // Each of the eight status entries the pull returns is "E", and no product reaches Room.
        assertEquals(Collections.nCopies(8, "E"), statuses);
        assertEquals(0, count("Products"));
    }

    /**
     * Returns the product_image of the first Products row, or null while there is none. Checked
     * exceptions become IllegalStateException so the call can sit inside the wait.
     */
    private String cachedImage() {
        try {
            return onIo(() -> {
                try (Cursor c = db().query(new SimpleSQLiteQuery("SELECT product_image FROM Products"))) {
                    return c.moveToFirst() ? c.getString(0) : null;
                }
            });
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The same claims with an expiry a minute ago, signed by the server's own signing code. */
    private static String expired(String token) throws Exception {
        // The token is three base64url parts split on dots, and the middle part, decoded as UTF-8
        // JSON, holds the claims.
        String[] parts = token.split("\\.");
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // exp is in seconds, so one minute ago is the current millis divided by 1000, less 60.
        claims.addProperty("exp", System.currentTimeMillis() / 1000 - 60);
        String body = Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        // The stub server's private hmac is called by reflection over the header and the new body,
        // so the server accepts the signature and rejects the token only for its expiry.
        Method hmac = SuperiorServer.class.getDeclaredMethod("hmac", String.class);
        hmac.setAccessible(true);
        byte[] signature = (byte[]) hmac.invoke(server, parts[0] + "." + body);
        // The new body and signature are encoded without padding, matching the parts split from
        // the original token.
        return parts[0] + "." + body + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(signature);
    }
}
