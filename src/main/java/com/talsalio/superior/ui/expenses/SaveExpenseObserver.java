/*
 * Observes the Completable that saves a new expense from AddExpenseFragment, and adds its
 * subscription to the fragment's disposables so it is cancelled along with them. On completion it
 * shows a toast, reopens the expense dialog and records the amount as a cash drawer entry for the
 * drawer id stored in Prefs.
 */
package com.talsalio.superior.ui.expenses;

import android.content.Context;
import android.widget.Toast;

import com.talsalio.superior.utils.CashDrawerItemCreator;
import com.talsalio.superior.utils.Prefs;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class SaveExpenseObserver implements CompletableObserver {
    final AddExpenseFragment fragment;
    final String amount;

    SaveExpenseObserver(AddExpenseFragment addExpenseFragment, String amount) {
        this.fragment = addExpenseFragment;
        this.amount = amount;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        this.fragment.getDisposables().add(disposable);
    }

    @Override
    public void onComplete() {
        // The toast and the dialog come before the cash drawer entry, so both appear even if
        // writing that entry fails.
        Toast.makeText(this.fragment.getContext(), "Expense Saved Successfully", Toast.LENGTH_SHORT).show();
        this.fragment.showExpenseDialog();
        Context context = this.fragment.getContext();
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "context!!");
            CashDrawerItemCreator cashDrawerItemCreator = new CashDrawerItemCreator(context);
            String cashDrawerId = Prefs.getCashDrawerId(this.fragment.getContext());
            Intrinsics.checkNotNullExpressionValue(cashDrawerId, "SaveSharePreference.getCashDrawerId(context)");
            // The labels out, cash and expense record the amount as money leaving the drawer in
            // cash for an expense. The amount text is parsed as a double here.
            cashDrawerItemCreator.createCashDrawerItem(cashDrawerId, Double.parseDouble(this.amount), "out", "cash", "expense");
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onError(Throwable e) {
        // On error a failure toast is shown and no cash drawer entry is written.
        Intrinsics.checkNotNullParameter(e, "e");
        Context context = this.fragment.getContext();
        if (context != null) {
            Toast.makeText(context, "Expense could not be saved", Toast.LENGTH_SHORT).show();
        }
    }
}
