package com.talsalio.superior.testing;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.BusinessReg;
import com.talsalio.superior.models.CodeConfirmation;
import com.talsalio.superior.models.NewBusiness;
import com.talsalio.superior.models.Token;
import com.talsalio.superior.ui.auth.NewLoginActivity;
import com.talsalio.superior.utils.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubserver.SuperiorServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in server (started once per JVM on a free loopback port).
 * Each test starts with an empty database, empty settings and a fresh API client.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static SuperiorServer server;
    protected static int businesses;

    protected Application app;
    protected ActivityController<?> lastController;

    @Before
    public void startApp() throws Exception {
        synchronized (AppTestBase.class) {
            if (server == null) {
                server = SuperiorServer.start(0);
            }
        }
        System.setProperty("superior.api.url", server.baseUrl());
        System.setProperty("superior.fcm.url", server.baseUrl());
        RetrofitProvider.resetClient();
        resetDatabase();
        app = RuntimeEnvironment.getApplication();
        // The dashboard asks for the terms until they are accepted; tests of other screens start accepted.
        Prefs.setPrivacyPolicy(app, "1");
    }

    @After
    public void stopApp() throws Exception {
        resetDatabase();
    }

    private static void resetDatabase() throws Exception {
        Field instance = Local_Db.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Not closed: Room's close can deadlock with a LiveData refresh still running; each test has its own
        // data folder, so the next test opens a new file.
        instance.set(null, null);
    }

    protected Local_Db db() {
        return Local_Db.getInstance(app);
    }

    protected SuperiorApi api() {
        return RetrofitProvider.getClient(app).create(SuperiorApi.class);
    }

    /** A request to the server with the app's token; the answer's JSON. */
    protected JsonElement call(String method, String path, String json) throws Exception {
        String token = Prefs.getToken(app);
        return onIo(() -> {
            Request.Builder b = new Request.Builder().url(server.baseUrl() + "HJYBCFRB/" + path).header("Authorization", token);
            b.method(method, json == null ? null : RequestBody.create(MediaType.get("application/json"), json));
            try (okhttp3.Response r = new OkHttpClient().newCall(b.build()).execute()) {
                String body = r.body().string();
                assertTrue(method + " " + path + ": " + r.code() + " " + body, r.isSuccessful());
                return JsonParser.parseString(body);
            }
        });
    }

    /**
     * Points the app's API client at the same server through an interceptor that records the path
     * of each request sent with the given method; returns the paths, in the order sent.
     */
    protected static List<String> recordRequests(String method) throws Exception {
        List<String> paths = Collections.synchronizedList(new ArrayList<>());
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            if (chain.request().method().equals(method)) {
                paths.add(chain.request().url().encodedPath());
            }
            return chain.proceed(chain.request());
        }).build();
        Field instance = RetrofitProvider.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, new Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build());
        return paths;
    }

    /** A single number from Room (for instance a COUNT). */
    protected long number(String sql, Object... args) throws Exception {
        return onIo(() -> {
            try (Cursor c = db().query(new SimpleSQLiteQuery(sql, args))) {
                return c.moveToFirst() ? c.getLong(0) : -1L;
            }
        });
    }

    /** Runs work off the main thread (Room refuses the main thread) and waits for it. */
    protected static <T> T onIo(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** Lets the main looper run (server answers, LiveData, posted work) until the condition holds. */
    protected static void idleUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Lets background work and the main looper settle for a while. */
    protected static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A business registered and confirmed on the server (not in the app); returns its owner's phone. */
    protected String registerConfirmedBusiness(String password) throws Exception {
        int n;
        synchronized (AppTestBase.class) {
            n = ++businesses;
        }
        String phone = String.format("0712%06d", n);
        String name = "Shop " + n;
        Response<Token> signUp = api().registerBusiness(new NewBusiness(new BusinessReg(name,
                "owner" + n + "@shop.test", phone), "Jane", "Owner" + n, password)).execute();
        assertTrue("sign-up: " + signUp.code(), signUp.isSuccessful());
        String code = server.lastConfirmationCode(phone);
        assertTrue("confirm", api().confirmBusiness(signUp.body().token,
                new CodeConfirmation(Integer.parseInt(code))).execute().isSuccessful());
        return phone;
    }

    /**
     * Logs a new business's owner in through the app's own log-in screen, as a user would, and waits until the
     * app has stored the token and the business details. Returns the owner's phone (the username).
     */
    protected String logIn() throws Exception {
        String phone = registerConfirmedBusiness("secret123");
        ActivityController<NewLoginActivity> login = Robolectric.buildActivity(NewLoginActivity.class).setup();
        NewLoginActivity activity = login.get();
        ((EditText) activity.findViewById(R.id.username)).setText(phone);
        ((EditText) activity.findViewById(R.id.password)).setText("secret123");
        activity.findViewById(R.id.sign_in).performClick();
        Context context = app;
        idleUntil("log-in", () -> !Prefs.getToken(context).isEmpty()
                && shadowOf(activity).getNextStartedActivity() != null);
        lastController = login;
        return phone;
    }
}
