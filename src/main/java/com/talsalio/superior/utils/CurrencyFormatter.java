/*
 * Formats amounts as currency text using the en-KE locale's currency format.
 */
package com.talsalio.superior.utils;

import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyFormatter {
    private static CurrencyFormatter instance;

    public static CurrencyFormatter getInstance(){
        if(instance == null){
            return new CurrencyFormatter();
        }

        return instance;
    }

    public String formatCurrency(float value){
        // A new locale and formatter are built on every call, so no formatter state is shared
        // between callers.
        Locale kenya = new Locale("en", "KE");
        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(kenya);

        return currencyFormat.format(value);
    }
}
