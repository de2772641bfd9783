/*
 * Thread started by ParticularsEmptyObserver whenever an empty list arrives; its run method is
 * empty, so the thread ends at once.
 */
package com.talsalio.superior.ui.purchases.receive_purchases.adapter;

class RefreshThread extends Thread {
    final ParticularsEmptyObserver outer;

    RefreshThread(ParticularsEmptyObserver outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
    }
}
