/*
 * Binds each stored push notification to a row and turns a tap on its delete button into a
 * background deletion by id. The adapter never changes its list. It shows the list it was given as
 * it is, and NotificationActivity builds a new adapter when the observed data changes.
 */
package com.talsalio.superior.ui.notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.NotificationMessages;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Lists stored push notifications (title, message, time received). A row's delete button removes
 * that notification from the database; the observed list then refreshes by itself.
 */
public final class NotificationRecyclerViewAdapter extends RecyclerView.Adapter<NotificationRecyclerViewAdapter.NotificationViewHolder> {
    private final List<NotificationMessages> notifications;
    private final Context context;

    public NotificationRecyclerViewAdapter(List<NotificationMessages> notifications, Context context) {
        this.notifications = notifications;
        this.context = context;
    }

    /**
     * Public accessor for the context passed in by the caller, which is also the context used for
     * the delete toast.
     */
    public final Context getContext() {
        return context;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        NotificationMessages notification = notifications.get(position);
        holder.titleText.setText(notification.getTitle());
        holder.bodyText.setText(notification.getBody());
        holder.timeText.setText(notification.getTime());
        // The listener is set again on every bind, so a recycled row always deletes the
        // notification it shows now, not one it showed earlier.
        holder.deleteButton.setOnClickListener(view -> deleteNotification(notification));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Only the notification's id goes to DeleteReadNotificationCoroutine, which runs in
     * GlobalScope on the IO dispatcher. launch returns at once, so the toast appears before the
     * row is actually gone.
     */
    void deleteNotification(NotificationMessages notification) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new DeleteReadNotificationCoroutine(this, notification.getId()).invokeSuspend(continuation));
        Toast.makeText(context, "Notification deleted", Toast.LENGTH_SHORT).show();
    }

    /**
     * Each holder finds its four views once, so binding only sets text and the click listener.
     */
    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        final TextView titleText;
        final TextView bodyText;
        final TextView timeText;
        final ImageButton deleteButton;

        public NotificationViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.title);
            bodyText = view.findViewById(R.id.txt_message_body);
            timeText = view.findViewById(R.id.txt_time);
            deleteButton = view.findViewById(R.id.btn_delete);
        }
    }
}
