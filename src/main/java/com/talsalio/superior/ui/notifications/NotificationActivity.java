/*
 * Displays stored push notifications from the local database as a live list and lets the user
 * clear them. onCreate picks one of two NotificationDao queries from the "type" extra and observes
 * it, so each change calls showNotifications again with the full list. Clearing goes through
 * confirmClear, which NotificationsGroupActivity also uses, and then runs a coroutine on the IO
 * dispatcher.
 */
package com.talsalio.superior.ui.notifications;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.db.dao.NotificationDao;
import com.talsalio.superior.models.NotificationMessages;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Shows the stored push notifications, newest first: those of one type when started with the
 * "type" extra (from NotificationsGroupActivity), otherwise all of them (a tapped system
 * notification, the dashboard menu). The menu's delete item clears every stored notification.
 */
public class NotificationActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    LinearLayout emptyView;
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // A null extra means all notifications. Otherwise the title names the type, so "order"
        // gives "Notifications: order".
        type = getIntent().getStringExtra("type");
        setTitle(type == null ? "Notifications" : "Notifications: " + type);
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.lyt_no_notifications);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        NotificationDao dao = Local_Db.getInstance(this).getNotificationDao();
        LiveData<List<NotificationMessages>> notifications =
                type == null ? dao.observeAllNotifications() : dao.observeNotifications(type);
        // The observer is bound to this activity's lifecycle, so updates stop when it is destroyed
        // and nothing has to be removed by hand.
        notifications.observe(this, this::showNotifications);
    }

    /**
     * Called for every emission, including an empty list, which shows the placeholder instead. A
     * new adapter replaces the old one each time rather than being updated.
     */
    void showNotifications(List<NotificationMessages> notifications) {
        emptyView.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(new NotificationRecyclerViewAdapter(notifications, this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notification_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_delete) {
            confirmClear(this, this::clearNotifications);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Asks before every stored notification is deleted; Yes runs the deletion. */
    static void confirmClear(AppCompatActivity activity, Runnable clear) {
        // Static so NotificationsGroupActivity can pass in its own deletion. No has no listener
        // and only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("Clear notifications")
                .setMessage("Delete all notifications?")
                .setPositiveButton("Yes", (dialog, which) -> clear.run())
                .setNegativeButton("No", null)
                .show();
    }

    void clearNotifications() {
        // GlobalScope is not bound to this screen, so the deletion still runs if the screen closes
        // first. The IO dispatcher keeps the database work off the main thread.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new DeleteAllNotificationsCoroutine(this).invokeSuspend(continuation));
    }
}
