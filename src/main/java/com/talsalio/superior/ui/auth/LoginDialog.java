package com.talsalio.superior.ui.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.talsalio.superior.R;

public class LoginDialog extends AppCompatActivity {
    Handler handler;

    {
        handler = new DialogResultHandler(this, Looper.getMainLooper());
    }

    String message;
    Context context;


    public void showSnackbar(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).l();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_return);
        finish();

        context = this;
        setFinishOnTouchOutside(false);

    }


}
