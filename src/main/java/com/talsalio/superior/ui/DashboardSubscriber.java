/*
 * CompletableObserver that adds its subscription to the dashboard's disposables so it is disposed
 * along with them. Completion and errors are both ignored, so failures pass silently.
 */
package com.talsalio.superior.ui;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

class DashboardSubscriber implements CompletableObserver {
    final MainActivityDash dashboard;

    DashboardSubscriber(MainActivityDash md) {
        this.dashboard = md;
    }

    @Override
    public void onSubscribe(Disposable readReceiptsDisposable) {
        dashboard.disposables.add(readReceiptsDisposable);
    }

    @Override
    public void onComplete() { }

    @Override
    public void onError(Throwable e) { }
}
