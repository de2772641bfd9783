/*
 * When subscribed, runs SyncManager2.syncToServer with SyncManager's static context and emits the
 * returned status list as a single item; an exception thrown there reaches the subscriber's
 * onError.
 */
package com.talsalio.superior.utils;

import java.util.ArrayList;

class StringListSubscriber implements io.reactivex.ObservableOnSubscribe<ArrayList<String>> {
    final SyncManager owner;

    StringListSubscriber(SyncManager owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<ArrayList<String>> emitter) throws Exception {
        SyncManager2 syncManager = SyncManager2.getInstance(SyncManager.context);
        ArrayList<String> statuses = syncManager.syncToServer();
        emitter.onNext(statuses);
    }
}
