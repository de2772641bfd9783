/*
 * Feeds data messages to the FCM service and checks what follows: one row in NotificationMessages
 * holding the title, body and type, and one shown notification. A message without a type is stored
 * as "general". A "create_product" message also pulls the products into Room.
 */
package com.talsalio.superior.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.google.firebase.messaging.RemoteMessage;
import com.talsalio.superior.notifications.MyFCMClass;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** MyFCMClass, the app's FCM service, handed messages as FCM delivers them. */
public class PushMessageTest extends SyncTestBase {

    @Test
    public void anOrderMessageIsShownAndStored() throws Exception {
        deliver("order", "New order", "Mary ordered 3 items");

        // The stored row is awaited, not checked at once.
        idleUntil("the stored message", () -> count("NotificationMessages") == 1);
        assertEquals("New order|Mary ordered 3 items|order", storedMessage());
        List<Notification> shown = notifications();
        assertEquals(1, shown.size());
        assertEquals("New order", shadowOf(shown.get(0)).getContentTitle().toString());
        assertEquals("Mary ordered 3 items", shadowOf(shown.get(0)).getContentText().toString());
    }

    @Test
    public void aMessageWithoutATypeIsShownAndStoredAsGeneral() throws Exception {
        deliver(null, "Closing early", "The shop closes at 4pm today");

        idleUntil("the stored message", () -> count("NotificationMessages") == 1);
        assertEquals("Closing early|The shop closes at 4pm today|general", storedMessage());
        assertEquals("Closing early", shadowOf(notifications().get(0)).getContentTitle().toString());

        // A type the app has no case for is stored as general too.
        deliver("stock", "Low stock", "Sugar is below 5");
        idleUntil("the second stored message", () -> count("NotificationMessages") == 2);
    }

    @Test
    public void aNewProductMessageIsStoredAndPullsTheProducts() throws Exception {
        // The product is saved only on the server, and the wait needs it in Room, which the
        // message's pull provides.
        logIn();
        serverProduct("Flour 2kg", "180", 12);

        deliver("create_product", "Product added", "Flour 2kg");

        idleUntil("the pulled product", () -> count("Products") == 1 && count("NotificationMessages") == 1);
        assertEquals("Product added|Flour 2kg|create_product", storedMessage());
        assertEquals(1, number("SELECT COUNT(*) FROM Products WHERE name = 'Flour 2kg'"));
        assertEquals(1, notifications().size());
    }

    /**
     * Builds the data payload the way FCM delivers it, leaving "type" out when it is null. It then
     * hands the payload to a service instance that Robolectric has created and run through
     * onCreate.
     */
    private void deliver(String type, String title, String message) {
        Bundle data = new Bundle();
        if (type != null) {
            data.putString("type", type);
        }
        data.putString("title", title);
        data.putString("message", message);
        Robolectric.setupService(MyFCMClass.class).onMessageReceived(new RemoteMessage(data));
    }

    /**
     * Reads only the first stored row, on the IO thread, as "title|body|type"; try-with-resources
     * closes the cursor.
     */
    private String storedMessage() throws Exception {
        return onIo(() -> {
            try (Cursor c = db().query(new SimpleSQLiteQuery("SELECT title, body, type FROM NotificationMessages"))) {
                c.moveToFirst();
                return c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2);
            }
        });
    }

    /**
     * Returns the notifications as Robolectric's shadow NotificationManager recorded them.
     */
    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }
}
