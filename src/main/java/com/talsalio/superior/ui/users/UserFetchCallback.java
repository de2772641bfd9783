/*
 * Retrofit callback that fills the user list screen from the fetch-users response. A 2xx body is
 * joined with the activity's location list. Each user becomes a SystemUserWithLocation row for
 * every location whose id equals the user's location id, and the rows go into a new
 * UserListAdapter. An empty body shows the no-user view, a body that yields no rows shows the
 * error layout, and an unsuccessful response shows the error layout, where a 401 also changes the
 * retry button to "EXIT". The progress bar is hidden at the end of every path that does not throw.
 */
package com.talsalio.superior.ui.users;

import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.Locations;
import com.talsalio.superior.models.SystemUser;
import com.talsalio.superior.models.SystemUserWithLocation;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserFetchCallback implements Callback<List<SystemUser>> {
    final ListUsersActivity activity;

    UserFetchCallback(ListUsersActivity listUsersActivity) {
        this.activity = listUsersActivity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // On a transport failure the error layout is shown without relabelling the retry button,
        // so RetryClickListener reloads on tap unless the button was relabelled earlier.
        this.activity.getProgressBar().setVisibility(View.GONE);
        this.activity.getLytError().setVisibility(View.VISIBLE);
        // String.valueOf turns a null message into "null", so Log.e always receives a string.
        Log.e("User Fetch failure", String.valueOf(t.getMessage()));
        this.activity.showToast("Error.Kindly check your internet connection");
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            List<SystemUserWithLocation> systemUserWithLocations = new ArrayList<>();
            Object body = response.body();
            // A null 2xx body throws here, before the progress bar is hidden.
            if (body == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (((List) body).isEmpty()) {
                this.activity.getShowNoUser().setVisibility(View.VISIBLE);
                this.activity.getLytError().setVisibility(View.GONE);
            } else {
                body = response.body();
                if (body != null) {
                    // Pair every user with the name of the location it belongs to
                    for (SystemUser systemUser : (Iterable<SystemUser>) body) {
                        // The location list must be loaded before this callback runs: a null list
                        // throws, and an empty one drops every user.
                        Iterable<Locations> locations = this.activity.getLocations();
                        if (locations == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        for (Locations location : locations) {
                            // For example, a user with location id "3", checked against locations
                            // with ids "3" and "7", yields one row named after location "3"; a
                            // user whose id matches no location is left out. areEqual also counts
                            // two null ids as equal.
                            if (Intrinsics.areEqual(location.getId(), systemUser.getLocId())) {
                                String id = systemUser.getId();
                                String phoneNumber = systemUser.getPhoneNumber();
                                String firstName = systemUser.getFirstName();
                                String lastName = systemUser.getLastName();
                                String locId = systemUser.getLocId();
                                String name = location.getName();
                                // The reports code passes through String.valueOf, while the items
                                // code is passed unchanged.
                                systemUserWithLocations.add(new SystemUserWithLocation(id, phoneNumber, firstName, lastName, locId, name, systemUser.getAuthorizationCode(), String.valueOf(systemUser.getReportsAuthorizationCode())));
                            }
                        }
                    }
                    Log.e("User  ", String.valueOf(systemUserWithLocations));
                    if (!systemUserWithLocations.isEmpty()) {
                        Log.e("User  recycler", String.valueOf(systemUserWithLocations));
                        this.activity.getRecyclerView().setAdapter(new UserListAdapter(systemUserWithLocations, this.activity, this.activity, this.activity.getPurpose()));
                    } else {
                        // There are users but none matched a location, so nothing is listed and
                        // the error layout is shown.
                        this.activity.getLytError().setVisibility(View.VISIBLE);
                    }
                    if (response.code() == 401) {
                        this.activity.getLytError().setVisibility(View.VISIBLE);
                        this.activity.showToast("User management is unavailable for you at the moment.Kindly contact admin");
                        this.activity.getErrorText().setText("User management is unavailable for you at the moment.Kindly contact admin");
                        this.activity.getBtnRetry().setText("EXIT");
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        } else {
            // For a non-2xx response the error layout is shown, and only a 401 changes its text
            // and the button label.
            this.activity.getLytError().setVisibility(View.VISIBLE);
            if (response.code() == 401) {
                this.activity.showToast("User management is unavailable for you at the moment.Kindly contact admin");
                this.activity.getErrorText().setText("User management is unavailable for you at the moment.Kindly contact admin");
                this.activity.getBtnRetry().setText("EXIT");
            }
        }
        this.activity.getProgressBar().setVisibility(View.GONE);
    }
}
