/*
 * RecyclerView adapter over a list of users held by reference. onBindViewHolder fills each row
 * with the full name, phone, location and a round initial avatar, and wires the row to
 * onUserClicked. onUserClicked converts the row with toSystemUser and either calls
 * ListUsersActivity.returnSelectedUser or starts AddUserActivity. Changes to the list need the
 * caller to notify the adapter.
 */
package com.talsalio.superior.ui.users;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.talsalio.superior.R;
import com.talsalio.superior.models.SystemUser;
import com.talsalio.superior.models.SystemUserWithLocation;

import java.util.List;

/**
 * Lists the business's users with their phone and location. A purpose containing "getUser" makes
 * a tap hand the user back to the caller; otherwise a tap opens AddUserActivity to edit the user
 * (its "user" extra).
 */
public final class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserViewHolder> {
    final List<SystemUserWithLocation> users;
    final Context context;
    final ListUsersActivity activity;
    /**
     * Checked with contains, not equals, so any text that includes getUser picks the return path;
     * it must not be null.
     */
    final String purpose;

    public UserListAdapter(List<SystemUserWithLocation> users, Context context, ListUsersActivity activity, String purpose) {
        this.users = users;
        this.context = context;
        this.activity = activity;
        this.purpose = purpose;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_list_item, parent, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        SystemUserWithLocation user = users.get(position);
        // First and last name joined by a space; a null part shows as the word null.
        String name = user.getFirstName() + " " + user.getLastName();
        holder.nameText.setText(name);
        holder.phoneText.setText(user.getPhoneNumber());
        holder.locationText.setText(user.getLocName());
        // A name starting with k gives K; two blank parts leave a single space, which trims to
        // empty and shows a question mark.
        String initial = name.trim().isEmpty() ? "?" : name.trim().substring(0, 1).toUpperCase();
        // The colour is drawn at random on every bind, so a row's avatar colour can change when it
        // is rebound or recycled.
        holder.avatarImage.setImageDrawable(TextDrawable.builder()
                .buildRound(initial, ColorGenerator.MATERIAL.getRandomColor()));
        // Replaced on every bind, so a recycled view acts on the user it now shows.
        holder.itemView.setOnClickListener(view -> onUserClicked(user));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * The list rows carry no password digest; an empty one leaves the stored password as it is
     * when the user is updated.
     */
    private SystemUser toSystemUser(SystemUserWithLocation user) {
        long reports;
        try {
            // Long.parseLong rejects null and non-numeric text with NumberFormatException: for
            // example "12" gives 12, while "abc" gives 0.
            reports = Long.parseLong(user.getReportsAuthorizationCode());
        } catch (NumberFormatException e) {
            reports = 0L;
        }
        return new SystemUser(user.getId(), user.getPhoneNumber(), user.getFirstName(), user.getLastName(),
                "", user.getLocId(), user.getAuthorizationCode(), reports);
    }

    void onUserClicked(SystemUserWithLocation user) {
        if (purpose.contains("getUser")) {
            activity.returnSelectedUser(toSystemUser(user));
        } else {
            Intent intent = new Intent(context, AddUserActivity.class);
            // An object passed as an extra must be Serializable or Parcelable, so SystemUser has
            // to stay one of these.
            intent.putExtra("user", toSystemUser(user));
            context.startActivity(intent);
        }
    }

    /**
     * Looks up the four row views once when the view is created, so each bind only sets values.
     */
    public final class UserViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView phoneText;
        final TextView locationText;
        final ImageView avatarImage;

        public UserViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.name);
            phoneText = view.findViewById(R.id.phone);
            locationText = view.findViewById(R.id.location);
            avatarImage = view.findViewById(R.id.image);
        }
    }
}
