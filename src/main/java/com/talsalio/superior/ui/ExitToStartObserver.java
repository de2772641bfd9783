/*
 * Finishes the logout flow: once the data-clearing Completable completes, it opens StartActivity
 * and closes the dashboard.
 */
package com.talsalio.superior.ui;

import android.content.Intent;

import com.talsalio.superior.StartActivity;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class ExitToStartObserver implements CompletableObserver {
    final LogoutDialogClickListener parent;

    ExitToStartObserver(LogoutDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Adds the subscription to the activity's disposables container so it can be disposed
        // along with the activity's other work.
        parent.dashActivity.disposables.add(d);
    }

    @Override
    public void onComplete() {
        Intent intent = new Intent(parent.dashActivity.context, StartActivity.class);
        parent.dashActivity.startActivity(intent);
        // Finishing removes the dashboard from the back stack, so Back does not return to it.
        parent.dashActivity.finish();
    }

    @Override
    public void onError(Throwable e) {

    }
}
