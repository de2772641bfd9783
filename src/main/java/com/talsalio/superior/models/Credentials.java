package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

/**
 * Login payload posted as the @Body of SuperiorApi.requestAuthToken and SuperiorApi.login
 * (api-token-auth), serialised by Gson as {"username": ..., "password": ...}. There are no
 * getters: the fields are only read by Gson.
 */
public final class Credentials {
    @SerializedName("username")
    private final String username;
    @SerializedName("password")
    private final String password;

    public Credentials(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
