/*
 * Shows one summary row per notification type from a live grouped query and leads to
 * NotificationActivity for the details. Each change to the data calls showGroups, which rebuilds
 * GroupAdapter, and tapping a row calls openGroup with that row's group. The screen reuses
 * NotificationActivity's layout and its confirmClear dialog, but clears through its own coroutine.
 */
package com.talsalio.superior.ui.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.GroupedNotificationMessages;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Stored push notifications grouped by type (order, sale, purchase, ...), with the latest title
 * and message and the count of each group. Tapping a group opens NotificationActivity for that
 * type; the menu's delete item clears all notifications.
 */
public class NotificationsGroupActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    LinearLayout emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as NotificationActivity, so the recyclerView and lyt_no_notifications ids
        // serve both screens.
        setContentView(R.layout.activity_notification);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle("Notifications");
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.lyt_no_notifications);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Observed with this activity as lifecycle owner, so showGroups is called only while the
        // screen is at least started and stops once it is destroyed.
        Local_Db.getInstance(this).getNotificationDao().observeGroupedNotifications()
                .observe(this, this::showGroups);
    }

    /**
     * An empty result shows the placeholder. Otherwise a fresh GroupAdapter replaces the previous
     * one.
     */
    void showGroups(List<GroupedNotificationMessages> groups) {
        emptyView.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(new GroupAdapter(groups));
    }

    void openGroup(GroupedNotificationMessages group) {
        // The group's type becomes the "type" extra, which makes NotificationActivity query only
        // that type and put it in its title.
        Intent intent = new Intent(this, NotificationActivity.class);
        intent.putExtra("type", group.getType());
        startActivity(intent);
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
            // Only Yes in the shared dialog launches DeleteGroupNotificationsCoroutine, in
            // GlobalScope on the IO dispatcher. Any change it makes to the observed data reaches
            // showGroups on its own.
            NotificationActivity.confirmClear(this, () -> BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(),
                    CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteGroupNotificationsCoroutine(this).invokeSuspend(continuation)));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** One row per notification type. */
    final class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {
        /**
         * Holds the list from one emission. It is never changed, and the next emission comes with
         * a new adapter.
         */
        final List<GroupedNotificationMessages> groups;

        GroupAdapter(List<GroupedNotificationMessages> groups) {
            this.groups = groups;
        }

        @Override
        public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GroupViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.notification_group_item, parent, false));
        }

        @Override
        public void onBindViewHolder(GroupViewHolder holder, int position) {
            GroupedNotificationMessages group = groups.get(position);
            holder.typeText.setText(group.getType());
            holder.titleText.setText(group.getTitle());
            holder.bodyText.setText(group.getBody());
            // String.valueOf turns the count into text, e.g. 3 into "3". TextView.setText(int)
            // would instead look up a string resource with that id.
            holder.countText.setText(String.valueOf(group.getCount()));
            // The click listener is set again on every bind, so a recycled row opens the group it
            // shows now. It reaches openGroup because GroupAdapter is an inner class of the
            // activity.
            holder.itemView.setOnClickListener(view -> openGroup(group));
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }

        final class GroupViewHolder extends RecyclerView.ViewHolder {
            final TextView typeText;
            final TextView titleText;
            final TextView bodyText;
            final TextView countText;

            /**
             * Finds the four views once per holder, so binding only sets text.
             */
            GroupViewHolder(View view) {
                super(view);
                typeText = view.findViewById(R.id.type);
                titleText = view.findViewById(R.id.title);
                bodyText = view.findViewById(R.id.txt_message_body);
                countText = view.findViewById(R.id.txt_count);
            }
        }
    }
}
