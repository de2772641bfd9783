/*
 * Calls syncAll on the given SyncManager3 each time run is invoked.
 */
package com.talsalio.superior.utils;

class SyncRunnable implements Runnable {
    final SyncManager3 owner;
    SyncRunnable(SyncManager3 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.syncAll();
    }
}
