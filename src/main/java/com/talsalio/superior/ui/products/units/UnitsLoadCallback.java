/*
 * Applies the reply to the unit-list request sent by ItemUnits.loadUnits, writing straight into
 * that activity's views and shared list. Every path hides the progress bar. A network failure or
 * an error reply shows the no-item panel with an error message, and a 401 reply also closes the
 * screen.
 */
package com.talsalio.superior.ui.products.units;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talsalio.superior.R;
import com.talsalio.superior.models.UnitResults;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UnitsLoadCallback implements Callback<List<UnitResults>> {
    final ItemUnits units;

    UnitsLoadCallback(ItemUnits units) {
        this.units = units;
    }

    @Override
    public void onFailure(Call<List<UnitResults>> call, Throwable t) {
        // The panel's Retry button calls loadUnits again.
        units.noItemLayout.setVisibility(View.VISIBLE);
        units.progressBar.setVisibility(View.GONE);
        units.errorMessageView.setText(units.getString(R.string.no_internet));
        Log.e("Error Failure", String.valueOf(t.getMessage()));
        units.showToast("You have no internet connection.Connect and try again");
    }

    @Override
    public void onResponse(Call<List<UnitResults>> call, Response<List<UnitResults>> response) {
        if (response.isSuccessful()) {
            units.progressBar.setVisibility(View.GONE);
            // The rows shown come from the activity's adapter, the one the search field filters;
            // its list is refilled below.
            units.recyclerView.setAdapter(units.adapter);
            // An empty list shows the no-units message and swaps Retry for the Add Unit button,
            // leaving the shared list as it was.
            if (response.body().isEmpty()) {
                units.noItemLayout.setVisibility(View.VISIBLE);
                units.errorMessageView.setText(units.getString(R.string.no_units));
                units.addButton.setVisibility(View.VISIBLE);
                units.syncButton.setVisibility(View.GONE);
            } else {
                // Cleared and refilled in place because the adapter holds this same list object.
                units.units.clear();
                units.units.addAll(response.body());
            }
        } else {
            units.errorMessageView.setText(units.getString(R.string.no_internet));
            units.noItemLayout.setVisibility(View.VISIBLE);
            units.showToast("Something went wrong.Try again");
            Log.e("Error", response.message() + response.code());
            units.progressBar.setVisibility(View.GONE);
            // On 401 a long toast explains that units are unavailable, and the activity finishes
            // without a result.
            if (response.code() == 401) {
                Toast.makeText(units.context, "Products units of measure is unavailable for you at the moment.Kindly contact admin", Toast.LENGTH_LONG).show();
                units.finish();
            }
        }
    }
}
