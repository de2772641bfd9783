package com.talsalio.superior.ui.auth;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Shows LoginDialog's status message, when there is one, on the main thread.
 */
class DialogResultHandler extends Handler {
    final LoginDialog dialog;

    DialogResultHandler(LoginDialog dialog, Looper looper) {
        super(looper);
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (dialog.message != null) {
            dialog.showSnackbar(dialog.message);
        }
    }
}
