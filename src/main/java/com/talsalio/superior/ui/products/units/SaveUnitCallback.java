/*
 * Handles the reply to a save request sent from the create-unit dialog in ItemUnits.
 */
package com.talsalio.superior.ui.products.units;

import android.util.Log;

import com.talsalio.superior.models.UnitResults;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SaveUnitCallback implements Callback<UnitResults> {
    final ItemUnits units;

    SaveUnitCallback(ItemUnits units) {
        this.units = units;
    }

    @Override
    public void onResponse(Call<UnitResults> call, Response<UnitResults> response) {
        // On success the list reloads so the new unit appears and the create dialog closes. On an
        // error reply or a failed call only the progress dialog closes, leaving the typed name in
        // place for another try.
        if (response.isSuccessful()) {
            units.progressDialog.dismiss();
            units.loadUnits();
            units.createUnitDialog.dismiss();
        } else {
            units.progressDialog.dismiss();
            units.showToast("Error occured kindly Try again");
            Log.e("Error ", "onResponse: " + response.code() + " message " + response.message());
        }
    }

    @Override
    public void onFailure(Call<UnitResults> call, Throwable t) {
        units.progressDialog.dismiss();
        units.showToast("Error occured.Check your internet connections and Try again");
        Log.e("Error ", "failure: " + t.getMessage());
    }
}
