/*
 * Supplies the auth token by reading it from Prefs for a given context.
 */
package com.talsalio.superior.utils;

import android.content.Context;

public final class TokenProvider{

    public TokenProvider(){

    }

    public String getToken(Context context){
        return Prefs.getToken(context);
    }


}
