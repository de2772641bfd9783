/*
 * Handles the result of the debtors list request and updates the list screen through the
 * activity's getters. A failed call shows the error layout with the no-internet message and a
 * retry button. A successful empty list is still passed to displayDebtors, then the no-credits
 * message is shown without retry. A non-empty list is only displayed.
 */
package com.talsalio.superior.ui.credit;

import android.view.View;

import com.talsalio.superior.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DebtorsCallback implements Callback<List<com.talsalio.superior.models.Debtors>> {
    final DebtorsListActivity activity;

    DebtorsCallback(DebtorsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        activity.getProgressBar().setVisibility(View.GONE);
        activity.getErrorLayout().setVisibility(View.VISIBLE);
        activity.getDebtSummaryLayout().setVisibility(View.GONE);
        activity.getRetryButton().setVisibility(View.VISIBLE);
        activity.getMessageText().setText(activity.getString(R.string.no_internet));
        activity.getSwipeRefreshLayout().setRefreshing(false);
    }

    @Override
    public void onResponse(Call call, Response response)  {
        if(response.isSuccessful()){
            List debtors;
            if(((List)response.body()).isEmpty())
            {
                activity.displayDebtors((List) response.body());
                activity.getErrorLayout().setVisibility(View.VISIBLE);
                activity.getDebtSummaryLayout().setVisibility(View.GONE);
                activity.getMessageText().setText(activity.getString(R.string.no_credits));
                // Retry stays hidden because an empty list is a valid answer, unlike the failure
                // path, which offers it.
                activity.getRetryButton().setVisibility(View.GONE);
            }
            else {
                debtors = (List) response.body();
                if (debtors != null) {
                    activity.displayDebtors(debtors);
                }
            }

        }
        // These lines also run for unsuccessful HTTP statuses, which change nothing else on
        // screen, so the previous content stays visible with only the loading indicators cleared.
        activity.getProgressBar().setVisibility(View.GONE);
        activity.getSwipeRefreshLayout().setRefreshing(false);

    }
}
