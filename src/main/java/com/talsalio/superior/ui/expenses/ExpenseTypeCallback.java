/*
 * Handles the result of the request that creates an expense type for AddExpenseTypeFragment. On
 * success it tells the user and calls syncExpenseTypes on the fragment. On a network failure or an
 * error response it shows a toast and swaps the progress bar back for the save button. A 401 also
 * explains that creating types is unavailable and reopens the type dialog.
 */
package com.talsalio.superior.ui.expenses;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talsalio.superior.models.ExpenseTypes;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ExpenseTypeCallback implements Callback<ExpenseTypes> {
    final AddExpenseTypeFragment fragment;
    final String expenseTypeName;

    ExpenseTypeCallback(AddExpenseTypeFragment addExpenseTypeFragment, String expenseTypeName) {
        this.fragment = addExpenseTypeFragment;
        this.expenseTypeName = expenseTypeName;
    }

    @Override
    public void onFailure(Call<ExpenseTypes> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.fragment.showToast("Error occured kindly check your internet connection and try again");
        Log.e("Expense type ", "Saving failure " + t.getMessage());
        this.fragment.getProgressBar().setVisibility(View.GONE);
        this.fragment.getBtnSave().setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<ExpenseTypes> call, Response<ExpenseTypes> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // isSuccessful is true for 2xx codes; this path leaves the progress bar and save button as
        // they are.
        if (response.isSuccessful()) {
            this.fragment.showToast("Expense type " + this.expenseTypeName + " added successfully");
            this.fragment.syncExpenseTypes();
            return;
        }
        this.fragment.showToast("Error occured kindly try again");
        this.fragment.getProgressBar().setVisibility(View.GONE);
        this.fragment.getBtnSave().setVisibility(View.VISIBLE);
        // A 401 shows two toasts: the generic one above and then this longer one.
        if (response.code() == 401) {
            Toast.makeText(this.fragment.getContext(), "Creating new expense type is unavailable for you at the moment.Kindly contact admin", Toast.LENGTH_LONG).show();
            this.fragment.showTypeDialog();
        }
    }
}
