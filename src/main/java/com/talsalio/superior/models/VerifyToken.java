/*
 * Wraps a single token string, which Gson reads and writes under the JSON key token.
 */
package com.talsalio.superior.models;

import com.google.gson.annotations.SerializedName;

public class VerifyToken {
    @SerializedName("token")
    private String token;

    public VerifyToken(String token) {
        this.token = token;
    }
}
