/*
 * Saves cash drawer entries to the local database away from the caller's thread. The constructor
 * takes the Local_Db from Local_Db.getInstance. Each create call then launches a coroutine that
 * passes this object and the entry's fields to insertCashDrawerItem.
 */
package com.talsalio.superior.utils;

import android.content.Context;
import android.util.Log;

import com.talsalio.superior.db.Local_Db;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class CashDrawerItemCreator {
    private final Context context;
    private final Local_Db db;
    private final String tag;

    public CashDrawerItemCreator(Context ctx) {
        this.context = ctx;
        this.db = Local_Db.getInstance(this.context);
        this.tag = "CashDrawer Ops";
    }


    public final Local_Db getDb() {
        return this.db;
    }


    /**
     * Returns at once, before the insert has run. The work runs on GlobalScope, so it is not tied
     * to any screen's lifecycle, and the caller gets neither a result nor an error back.
     */
    public final void createCashDrawerItem(String cashdrawerId, double amount, String type, String money_form, String transaction_type) {
        Log.e(this.tag, "createACashDrawerItem: saving  new item " + amount);
        // Launches the save in the background with default context and start mode.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CreateCashDrawerItemCoroutineKt.insertCashDrawerItem(this, cashdrawerId, amount, type, money_form, transaction_type, continuation));

    }
}
