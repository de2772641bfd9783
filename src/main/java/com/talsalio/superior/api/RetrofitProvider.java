/*
 * Lazily built, shared Retrofit client for the app's API, with Gson conversion and RxJava 2 call
 * adapters; the base URL is read from the superior.api.url system property when the client is
 * first built.
 */
package com.talsalio.superior.api;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * This class creates the single Retrofit instance of the
 * application
 */
public class RetrofitProvider {

    private static Retrofit instance = null;

    /**
     * Clears the cached client so the next getClient call builds a new one and picks up a changed
     * base URL property; it always returns null.
     */
    public static Retrofit resetClient() {
        instance = null;
        return instance;
    }

    public static Retrofit getClient(Context context) {
        if (instance == null) {

            instance = new Retrofit.Builder()
                    .baseUrl(System.getProperty("superior.api.url", "https://api.retail-pos.example"))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        return instance;
    }
}
