package com.talsalio.superior.utils;

import android.content.Context;

import c.g.a.e_2;

import com.talsalio.superior.R;

public class DialogHelper {

    /**
     * Each call builds a new dialog; type is passed to the builder as given.
     */
    public static void showDialog(Context context, String title, String description,int type){
        e_2 builder = new e_2(context);
        builder.f(R.color.colorPrimary);
        builder.c(R.drawable.ic_info_black_24dp);
        builder.h(type);
        builder.b(true);
        builder.b(title);
        builder.a(description);
        builder.e();
    }
}
