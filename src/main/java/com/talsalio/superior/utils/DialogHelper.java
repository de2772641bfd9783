/*
 * Shows an info dialog with the app's primary colour and info icon, using LovelyInfoDialog.
 */
package com.talsalio.superior.utils;

import android.content.Context;

import com.yarolegovich.lovelydialog.LovelyInfoDialog;

import com.talsalio.superior.R;

public class DialogHelper {

    public static void showDialog(Context context, String title, String description,int type){
        LovelyInfoDialog builder = new LovelyInfoDialog(context);
        builder.setTopColorRes(R.color.colorPrimary);
        builder.setIcon(R.drawable.ic_info_black_24dp);
        // The type value is the key under which the library keeps the don't-show-again choice, and
        // the checkbox starts ticked.
        builder.setNotShowAgainOptionEnabled(type);
        builder.setNotShowAgainOptionChecked(true);
        builder.setTitle(title);
        builder.setMessage(description);
        builder.show();
    }
}
