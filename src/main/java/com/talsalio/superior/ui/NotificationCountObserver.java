/*
 * Keeps the navigation drawer's notification badge and the activity's notificationCount in step
 * with the observed message list. The badge is the action view of the nav_notification menu item,
 * cast to a TextView. It is restyled bold, centered and yellow on every change.
 */
package com.talsalio.superior.ui;

import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.Observer;

import com.google.android.material.navigation.NavigationView;
import com.talsalio.superior.R;
import com.talsalio.superior.models.NotificationMessages;

import java.util.List;

class NotificationCountObserver implements Observer<List<NotificationMessages>> {
    final MainActivityDash dashActivity;
    final NavigationView navigationView;
    NotificationCountObserver(MainActivityDash mainActivityDash, NavigationView navigationView) {
        this.dashActivity = mainActivityDash;
        this.navigationView = navigationView;
    }

    @Override
    public void onChanged(List<NotificationMessages> messages) {
        // Both branches show the list size: three messages give "3 New", while an empty list gives
        // "0 New" and resets the count to zero.
        if(!messages.isEmpty()){
            if (messages.size() > 0){
                dashActivity.notificationCount = messages.size();
                TextView badge = (TextView) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_notification));
                badge.setText(messages.size() + " New");
                badge.setGravity(Gravity.CENTER);
                badge.setTypeface(null, Typeface.BOLD);
                badge.setTextColor(dashActivity.getResources().getColor(R.color.yellow_700));

                // Invalidating the options menu makes the activity rebuild it, so the menu can
                // reflect the new count.
                dashActivity.invalidateOptionsMenu();
            } else {
                dashActivity.invalidateOptionsMenu();
            }
        }else {
            dashActivity.notificationCount = 0;
            TextView badge = (TextView) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_notification));
            badge.setText(messages.size() + " New");
            badge.setGravity(Gravity.CENTER);
            badge.setTypeface(null, Typeface.BOLD);
            badge.setTextColor(dashActivity.getResources().getColor(R.color.yellow_700));

            dashActivity.invalidateOptionsMenu();
        }
    }
}
