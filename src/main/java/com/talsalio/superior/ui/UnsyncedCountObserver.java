/*
 * Receives integer counts and keeps the activity's unsyncCount current, rebuilding the options
 * menu whenever the value changes.
 */
package com.talsalio.superior.ui;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class UnsyncedCountObserver implements Observer<Integer> {
    final MainActivityDash dashActivity;

    UnsyncedCountObserver(MainActivityDash dashActivity) {
        this.dashActivity = dashActivity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Adding the subscription to the activity's disposables lets it be disposed along with the
        // activity's other subscriptions.
        dashActivity.disposables.add(d);
    }

    @Override
    public void onNext(Integer count) {
        // The comparison happens before the assignment, so the menu is invalidated only on a
        // change: 2 followed by 2 invalidates once, and 2 followed by 3 invalidates again.
        if (dashActivity.unsyncCount != count) dashActivity.invalidateOptionsMenu();
        dashActivity.unsyncCount = count;
    }

    @Override
    public void onError(Throwable e) {
        Log.e("Observable ", "onError: getUnsyncDATA " + e.getMessage() );
    }

    @Override
    public void onComplete() {

    }
}
