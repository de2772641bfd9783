/*
 * Wipes local app data as an Rx Action. In order, it clears every database table, clears the
 * stored preferences, deletes each file in the app's shared_prefs folder, and finally resets the
 * Retrofit client.
 */
package com.talsalio.superior.ui;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.utils.Prefs;

import io.reactivex.functions.Action;

import java.io.File;

class ClearAppDataAction implements Action {
    final LogoutDialogClickListener parent;
    ClearAppDataAction(LogoutDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() throws Exception {
        Local_Db.getInstance(parent.dashActivity.context).clearAllTables();
        Prefs.clearAll(parent.dashActivity);
        // The path is built from the app's data directory, so it points at the preference files on
        // disk.
        File cache = new File(parent.dashActivity.getApplicationInfo().dataDir + "/shared_prefs/");
        for (File filelist : cache.listFiles()) {
            filelist.delete();
        }
        RetrofitProvider.resetClient();
    }
}
