package com.talsalio.superior.testing.admin;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.testing.AppTestBase;
import com.talsalio.superior.utils.Prefs;
import com.talsalio.superior.utils.SyncManager3;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the admin screens' tests (customers, cash drawer, expenses, locations, suppliers, users). */
public abstract class AdminTestBase extends AppTestBase {

    /** The server's data pulled into Room as the app's own pull does it (locations, types, suppliers...). */
    protected void pull() throws Exception {
        onIo(() -> SyncManager3.init(api(), Runnable::run, app).syncAll());
    }

    /** Rows of a query on the app's database, each row's columns joined with "|". */
    protected List<String> table(String sql, Object... args) throws Exception {
        return onIo(() -> {
            List<String> out = new ArrayList<>();
            try (Cursor c = db().getOpenHelper().getReadableDatabase().query(sql, args)) {
                while (c.moveToNext()) {
                    StringBuilder row = new StringBuilder();
                    for (int i = 0; i < c.getColumnCount(); i++) {
                        row.append(i == 0 ? "" : "|").append(c.getString(i));
                    }
                    out.add(row.toString());
                }
            }
            return out;
        });
    }

    /** The number of rows a query on the app's database gives; usable inside idleUntil. */
    protected int count(String sql, Object... args) {
        try {
            return table(sql, args).size();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The token of the logged-in owner, as the app sends it. */
    protected String token() {
        return Prefs.getToken(app);
    }

    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** The screen comes back to the front (another screen it opened has closed). */
    protected void backTo(Activity screen) {
        controllers.get(screen).pause().resume();
    }

    /** Opens the screen another screen asked for, with the extras it passed. */
    protected <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " to be started, got " + next);
        }
        return open(screen, next);
    }

    /** The list's rows as laid out on a phone-sized screen. */
    protected static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static void type(View parent, int id, String value) {
        ((TextView) parent.findViewById(id)).setText(value);
    }

    protected static void click(View parent, int id) {
        parent.findViewById(id).performClick();
    }

    /** The content of the dialog shown last. */
    protected static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Answers the confirmation shown last (a platform or an AppCompat alert) with its positive button. */
    protected static void yes() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /** The view of the fragment the screen added last (forms added over android.R.id.content). */
    protected static View lastFragment(FragmentActivity screen) {
        List<Fragment> fragments = screen.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1).getView();
    }

    /** Picks the item with this title from the popup menu shown last. */
    protected static void pickFromPopup(String title) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = find(popup.getContentView(), ListView.class);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (String.valueOf(items.getAdapter().getItem(i)).equals(title)) {
                items.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no popup item " + title);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static CharSequence error(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getError();
    }
}
