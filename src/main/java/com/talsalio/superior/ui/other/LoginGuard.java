/*
 * Checks the stored login token before a screen goes on. An expired JWT opens LoginDialog for a
 * result, a missing token shows a toast, and a valid token is only logged.
 */
package com.talsalio.superior.ui.other;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.auth0.android.jwt.JWT;
import com.talsalio.superior.ui.auth.LoginDialog;
import com.talsalio.superior.utils.Prefs;

public class LoginGuard {

    /**
     * The result from LoginDialog comes back to the calling activity's onActivityResult with this
     * request code.
     */
    private static int requestCode = 105;
    public static void requireLogin(String component, AppCompatActivity current){

        if(!Prefs.getToken(current).isEmpty()) {
            JWT jwt = new JWT(Prefs.getToken(current));

            // isExpired(0L) allows no clock leeway, so a token past its expiry by any amount sends
            // the user to the login dialog.
            if (jwt.isExpired(0L)) {
                Intent intent = new Intent(current,LoginDialog.class);
                current.startActivityForResult(intent,requestCode);
            }else{
                Log.e("Token valid ","will expire at ");
            }
    }else{
            Toast.makeText(current,"You are not logged in!", Toast.LENGTH_SHORT).show();
        }

    }
}
