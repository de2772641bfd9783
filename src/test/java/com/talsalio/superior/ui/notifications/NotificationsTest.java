/*
 * Feeds push messages to the messaging service and checks the system notification, the stored
 * NotificationMessages rows, and the screens that group and delete them. push() hands a data
 * message to a freshly set-up service and waits until exactly one more row exists. The group
 * screen shows one row per message type with a count, and tapping a row opens that type's
 * messages.
 */
package com.talsalio.superior.ui.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.talsalio.superior.R;
import com.talsalio.superior.notifications.MyFCMClass;
import com.talsalio.superior.testing.admin.AdminTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NotificationsTest extends AdminTestBase {

    private void push(String type, String title, String message) throws Exception {
        // The count is taken first so the wait can demand exactly one new row, which lets several
        // pushes follow one another.
        int before = count("SELECT * FROM NotificationMessages");
        MyFCMClass service = Robolectric.setupService(MyFCMClass.class);
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("type", type)
                .addData("title", title).addData("message", message).build());
        idleUntil("stored", () -> count("SELECT * FROM NotificationMessages") == before + 1);
    }

    @Test
    public void aPushedMessageIsShownAndStored() throws Exception {
        push("order", "New order", "Order 12 from Westlands");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("New order", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("Order 12 from Westlands", shadowOf(shown.get(0)).getContentText().toString());
        // The notification's tap intent targets NotificationActivity.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), tap.getComponent().getClassName());
        idleUntil("stored", () -> count("SELECT * FROM NotificationMessages") == 1);
        // The message field is stored in the body column.
        assertEquals("[New order|Order 12 from Westlands|order]",
                table("SELECT title, body, type FROM NotificationMessages").toString());
    }

    @Test
    public void groupsThenOneGroupsMessagesDeleteOneAndClearAll() throws Exception {
        push("sale", "Sale made", "Receipt 7");
        push("order", "New order", "Order 12");
        push("order", "New order", "Order 13");
        // Three messages in two types: sale once and order twice.
        idleUntil("stored", () -> count("SELECT * FROM NotificationMessages") == 3);

        NotificationsGroupActivity groups = open(NotificationsGroupActivity.class,
                new Intent(app, NotificationsGroupActivity.class));
        RecyclerView groupList = groups.findViewById(R.id.recyclerView);
        idleUntil("grouped", () -> groupList.getAdapter() != null && rows(groupList).size() == 2);
        View orders = rows(groupList).get(0);
        // Group order is not relied on; the order group is found by its type text.
        if (!"order".equals(text(orders, R.id.type))) {
            orders = rows(groupList).get(1);
        }
        assertEquals("2", text(orders, R.id.txt_count));
        orders.performClick();

        NotificationActivity messages = follow(groups, NotificationActivity.class);
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        idleUntil("listed", () -> list.getAdapter() != null && rows(list).size() == 2);
        // The message pushed last, "Order 13", is listed first.
        assertEquals("Order 13", text(rows(list).get(0), R.id.txt_message_body));
        click(rows(list).get(0), R.id.btn_delete);
        idleUntil("one deleted", () -> count("SELECT * FROM NotificationMessages WHERE body = 'Order 13'") == 0);
        idleUntil("list follows", () -> rows(list).size() == 1);
        // One of three removed leaves 2.
        assertEquals(2, count("SELECT * FROM NotificationMessages"));

        // The group menu's delete, once confirmed, clears every message, and the empty layout
        // appears.
        shadowOf(groups).clickMenuItem(R.id.action_delete);
        yes();
        idleUntil("cleared", () -> count("SELECT * FROM NotificationMessages") == 0);
        idleUntil("empty shown",
                () -> groups.findViewById(R.id.lyt_no_notifications).getVisibility() == View.VISIBLE);
    }
}
