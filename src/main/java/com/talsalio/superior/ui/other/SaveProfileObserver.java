/*
 * Completion callback for the profile save, reporting the outcome on the EditProfile screen it was
 * given.
 */
package com.talsalio.superior.ui.other;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/** Reports the profile save and closes the edit screen once it is stored. */
class SaveProfileObserver implements CompletableObserver {
    final EditProfile activity;

    SaveProfileObserver(EditProfile activity) {
        this.activity = activity;
    }

    /**
     * The save is never cancelled from here, so the Disposable is not kept.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        activity.showToast("Business profile saved");
        // The screen closes only on success, so a failed save leaves the edit form open with its
        // input.
        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        // A Throwable without a message appends the text null.
        activity.showToast("Could not save the business profile: " + e.getMessage());
    }
}
