/*
 * Completes the debtor details request for the settlement screen. A network failure and an
 * unsuccessful status both hide the progress bar, dismiss the progress dialog and show an error
 * dialog. A success writes the running balance and required total as "Ksh" text, then keeps only
 * the invoices whose balance parses above zero. Those invoices and the parsed running balance go
 * to a new UnsettledInvoicesAdapter.
 */
package com.talsalio.superior.ui.credit;

import android.view.View;
import android.widget.Toast;

import com.talsalio.superior.models.DebtorDetails;
import com.talsalio.superior.models.UnsettledInvoices;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the settlement screen from the debtor details and closes the screen once no invoices with a
 * positive balance are returned.
 */
class SettleCreditCallback implements Callback<DebtorDetails> {
    final SettleCustomerCredit activity;

    SettleCreditCallback(SettleCustomerCredit activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<DebtorDetails> call, Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
        activity.progressDialog.dismiss();
        activity.showErrorDialog("No Internet","You have no active Internet connection.Kindy connect and retry");
    }

    @Override
    public void onResponse(Call<DebtorDetails> call, Response<DebtorDetails> response) {

        if(response.isSuccessful()){
            activity.runningBalanceText.setText("Ksh " + response.body().getRunningBalance());
            activity.expectedAmountText.setText("Ksh " + response.body().getTotalRequired());
            List<UnsettledInvoices> unsettledInvoices = new ArrayList<>();
            for (UnsettledInvoices invoice : response.body().getUnsettledInvoices()) {
                // Balances arrive as text, and Float.valueOf throws NumberFormatException on one
                // that is not numeric. Zero and negative balances are dropped: for example,
                // balances 150, 0 and -20 keep only the 150 invoice.
                float balance = Float.valueOf(invoice.getBalance());
                if (balance > 0) {
                    unsettledInvoices.add(invoice);
                }
            }

            // Each successful load builds a fresh adapter and replaces the old one instead of
            // updating it.
            activity.recyclerView.setAdapter(new UnsettledInvoicesAdapter(unsettledInvoices,
                    activity.context, activity.customerId,
                    Float.valueOf(response.body().getRunningBalance())));
            activity.progressBar.setVisibility(View.GONE);
            activity.progressDialog.dismiss();
            // This checks the filtered list, so invoices that all sit at zero balance also close the
            // screen.
            if (unsettledInvoices.isEmpty()) {
                Toast.makeText(activity.context, "All the invoices settled successfully", Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }else {
            activity.progressBar.setVisibility(View.GONE);
            activity.progressDialog.dismiss();
            activity.showErrorDialog("Notice","Something went wrong.You can Kindly ");
        }

    }
}
