package com.talsalio.superior.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One full synchronisation with the server: first SyncManager2 pushes the unsynced local work
 * (customers, sales, orders, expenses, credit settlements, stock counts, purchases), then
 * SyncManager3 pulls the server's data (business details, products, categories, locations,
 * customers, stock, suppliers, expense types) into Room and Prefs.
 * The statuses of both are one list: "S" for a record/list done, "N" for a failure (the push's
 * failures, or a pull that could not reach the server), "E" for a pull refused by the server.
 */
public class SyncManager {

    @SuppressLint("StaticFieldLeak")
    static Context context;
    private static SyncManager instance;

    private SyncManager() {
    }

    /**
     * Keeps the application context for the sync; the instance is shared.
     */
    public static synchronized SyncManager getInstance(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
        if (instance == null) {
            instance = new SyncManager();
        }
        return instance;
    }

    /**
     * Push then pull on an io thread; emits the status list once on the main thread, then
     * completes. A crash of the sync reaches the observer's onError.
     */
    public Observable<ArrayList<String>> observeStatus() {
        return Observable.create(new StringListSubscriber(this))
                .take(1)
                .map(statuses -> {
                    statuses.addAll(pull());
                    return statuses;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Starts a sync in the background for callers that do not wait for its outcome; the outcome
     * is only logged.
     */
    public void startFetchThread() {
        observeStatus().subscribe(
                statuses -> Log.e("SyncManager", "sync statuses: " + statuses),
                error -> Log.e("SyncManager", "sync failed: " + error.getMessage()));
    }

    /**
     * The pull, blocking. SyncManager3 adds nothing for a step whose request failed to reach the
     * server, so fewer than its eight statuses means the pull was cut off: reported as "N".
     */
    ArrayList<String> pull() {
        SuperiorApi api = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        ArrayList<String> statuses = SyncManager3.init(api, runnable -> new Thread(runnable).start(), context).syncAll();
        if (statuses.size() < 8) {
            statuses.add("N");
        }
        return statuses;
    }
}
