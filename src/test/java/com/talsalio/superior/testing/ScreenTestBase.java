/*
 * Gives screen tests a fresh WorkManager and a reachable network, plus static helpers that find
 * list rows by text, read texts and toasts, and press dialog buttons and pop-up menu items. Before
 * each test it marks the active network as validated internet, clears WorkManager's static
 * instances and initializes it again for this test's application. After each test it cancels all
 * queued work and waits for the cancel to finish. Row and menu lookups walk the view tree
 * depth-first, and the row search looks only at visible children.
 */
package com.talsalio.superior.testing;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screen tests whose jobs hand work to WorkManager, with the lookups they share: rows of lists,
 * texts, toasts, dialogs and pop-up menus.
 */
public abstract class ScreenTestBase extends AppTestBase {

    /**
     * WorkManager as the manifest's WorkManagerInitializer sets it up on a device (Robolectric starts no
     * content provider), fresh for this test's application.
     */
    @Before
    public void startWorkManager() throws Exception {
        // A device whose network reaches the internet (WorkManager waits for a validated network)
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The capabilities are set on the active network itself, so anything that checks the
        // current network sees internet access.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // WorkManager.initialize throws if an instance already exists, so both static fields are
        // cleared first; otherwise the previous test's instance, bound to an old application,
        // would stay in use.
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field f = WorkManagerImpl.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        WorkManager.initialize(app, new Configuration.Builder().build());
    }

    /** No upload retried after this test. */
    @After
    public void stopWorkManager() throws Exception {
        // getResult().get() blocks until the cancel is done, so no retried upload runs into the
        // next test.
        WorkManager.getInstance(app).cancelAllWork().getResult().get();
    }

    /** The row of the list that shows the given text (the list is laid out first). */
    protected static View row(RecyclerView list, String text) {
        // Exact measure and layout at 1080 by 5000 pixels make the RecyclerView bind rows as
        // children; only rows bound by this layout are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        // fail throws, so the null return is never reached; it is there only for the compiler.
        fail("no row shows " + text);
        return null;
    }

    protected static int rows(RecyclerView list) {
        // Counts the adapter's items, so rows that were never laid out are included; a list with
        // no adapter gives 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected static boolean hasText(View v, String text) {
        // Matches by contains, so "12" also finds a view showing "120"; the root is checked even
        // when hidden, but children only when VISIBLE.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (g.getChildAt(i).getVisibility() == View.VISIBLE && hasText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The text of the toast shown last, a styled (Toasty) one included. */
    protected static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        // A Toasty toast has a custom view with toast_text; any other toast falls back to the text
        // the shadow recorded.
        View styled = t.getView() == null ? null : t.getView().findViewById(lib.toast.styled.ToastIds.toast_text);
        return styled != null ? ((TextView) styled).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE ...) of the dialog shown last. */
    protected static void pressDialog(int which) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", d);
        // Platform and AppCompat alerts share no getButton type, so each is cast apart; any other
        // dialog type throws ClassCastException here.
        if (d instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) d).getButton(which).performClick();
        } else {
            ((androidx.appcompat.app.AlertDialog) d).getButton(which).performClick();
        }
        // Idling runs the work the click posted, such as dismissal and listeners, before the test
        // checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the item with the given title in the pop-up menu shown last. */
    protected static void pickMenu(String title) {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no pop-up menu shown", w);
        ListView list = find(w.getContentView(), ListView.class);
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            // The pop-up's adapter holds MenuItems, and titles must match exactly.
            if (((MenuItem) a.getItem(i)).getTitle().toString().equals(title)) {
                list.performItemClick(list, i, a.getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no menu item " + title);
    }

    /** The titles the pop-up menu shown last offers. */
    protected static java.util.List<String> menuTitles() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListAdapter a = find(w.getContentView(), ListView.class).getAdapter();
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < a.getCount(); i++) {
            titles.add(((MenuItem) a.getItem(i)).getTitle().toString());
        }
        // Dismissed after reading, so the menu does not stay open over the rest of the test.
        w.dismiss();
        return titles;
    }

    @SuppressWarnings("unchecked")
    protected static <T> T find(View v, Class<T> type) {
        // Returns the first match in depth-first child order, or null when the tree has none.
        if (type.isInstance(v)) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
