/*
 * Validates and sends a stock transfer from the StockDetails form. On click it reads the
 * destination from the spinner and rejects an empty amount or the placeholder choice. It then
 * resolves the source and destination ids from the locations list and builds a StockTransfer,
 * adding the variant when the stock entry has one. The transfer is stored through saveTransfer and
 * posted, and TransferCallback handles the answer. The progress dialog shown here is dismissed on
 * every early return, and otherwise by TransferCallback.
 */
package com.talsalio.superior.ui.stock;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.Locations;
import com.talsalio.superior.models.StockTransfer;
import com.talsalio.superior.models.Stockslocation;
import com.talsalio.superior.models.Transfer;
import com.talsalio.superior.utils.IdGenerator;
import com.talsalio.superior.utils.TokenProvider;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

class TransferClickListener2 implements View.OnClickListener {
    final StockDetails details;
    final Context context;
    /**
     * Raw list whose elements onClick casts to Locations, so any other element type throws
     * ClassCastException.
     */
    final List locations;
    /**
     * The stock entry being moved; it supplies the source location name, the variant and the
     * in-stock limit.
     */
    final Stockslocation stockslocation;
    /**
     * Put into the Transfer as is, while the callback gets the chosen destination name instead.
     */
    final String stockName;

    TransferClickListener2(StockDetails stockDetails, Context context, List locations, Stockslocation stockslocation, String stockName) {

        details = stockDetails;
        this.context = context;
        this.locations = locations;
        this.stockslocation = stockslocation;
        this.stockName = stockName;
    }

    @Override
    public void onClick(View v) {
        // The spinner needs a selected item; with none, getSelectedItem returns null and toString
        // throws.
        String locationName = details.locationSpinner.getSelectedItem().toString();


        IdGenerator.getInstance().generateUniqueId(1).toString();

        if (details.amountInput.getText().toString().isEmpty()) {
            details.showToast("You must provide transfer amount", context);
            details.amountInput.setError("You must provide transfer amount");
        } else if (locationName.contains("Select")) {
            details.showToast("You must choose the location to transfer to", context);

        } else {
            final ProgressDialog progressDialog = new ProgressDialog(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
            progressDialog.setIndeterminate(true);
            progressDialog.setIcon(R.drawable.ic_transfer);
            progressDialog.setTitle("Transfering items");
            progressDialog.setMessage("Kindly wait while transfering items to " + locationName + "...");
            progressDialog.show();
            // Made non-cancelable after show; every rejection below dismisses it before returning.
            progressDialog.setCancelable(false);
            // When no name matches, the source id stays an empty string and the destination id
            // stays null.
            String locationFromId = "";
            String locationToId = null;
            // Destination needs an exact name match, while source only needs a name containing the
            // stock's location, and for both the last match wins. Example: with the list [Store A,
            // Store B], the choice "Store B" and stock at "Store A", the destination gets Store
            // B's id and the source gets Store A's.
            for (int k = 0; k < locations.size(); k++) {
                if (((Locations) locations.get(k)).getName().equals(locationName)) {
                    locationToId = ((Locations) locations.get(k)).getId();
                }
                if (((Locations) locations.get(k)).getName().contains(stockslocation.getLocation())) {
                    locationFromId = ((Locations) locations.get(k)).getId();
                }
            }

            // Only checks that the amount is numeric; the value is discarded and parsed again
            // below. For example, "2.5" passes but "2,5" throws and is rejected.
            try {
                Double.parseDouble(details.amountInput.getText().toString());
            } catch (NumberFormatException e) {
                details.showToast("You must provide a valid transfer amount", context);
                details.amountInput.setError("You must provide a valid transfer amount");
                progressDialog.dismiss();
                return;
            }

            // The literal "none" marks a stock entry without a variant, and that branch uses the
            // Transfer constructor that takes no variant.
            if (stockslocation.getVariant().equals("none")) {
                // The amount is parsed as a double and must not exceed the in-stock quantity; for
                // example, 5 in stock allows 5 but not 5.5. Non-numeric text is rejected before
                // this. An empty reason is sent as "None".
                if (Double.parseDouble(details.amountInput.getText().toString()) <= stockslocation.getInStock()) {
                    details.transfer = new StockTransfer(
                            new Transfer(
                                    details.dateFormat.format(Calendar.getInstance().getTime()),
                                    !details.reasonInput.getText().toString().isEmpty() ? details.reasonInput.getText().toString() : "None",
                                    details.amountInput.getText().toString(),
                                    stockName,
                                    locationToId,
                                    locationFromId

                            ));
                    // The built transfer is kept in details.transfer, which is the object the
                    // request below sends.
                    details.saveTransfer(details.transfer, context);
                } else {
                    details.showToast("You do not have enough items in stock  to transfer", context);
                    progressDialog.dismiss();
                    return;
                }
            } else {

                // Same limit check as the branch without a variant; only the Transfer constructor
                // differs, taking the variant before the two ids.
                if (Double.parseDouble(details.amountInput.getText().toString()) <= stockslocation.getInStock()) {

                    details.transfer = new StockTransfer(
                            new Transfer(
                                    details.dateFormat.format(Calendar.getInstance().getTime()),
                                    !details.reasonInput.getText().toString().isEmpty() ? details.reasonInput.getText().toString() : "None",
                                    details.amountInput.getText().toString(),
                                    stockName,
                                    stockslocation.getVariant(),
                                    locationToId,
                                    locationFromId

                            ));
                    details.saveTransfer(details.transfer, context);
                } else {
                    details.showToast("You do not have enough items in stock  to transfer", context);
                    progressDialog.dismiss();
                    return;
                }
            }

            // Reached only when a transfer was built, because each rejection returned after
            // dismissing the progress dialog.
            Retrofit retrofit = RetrofitProvider.getClient(context);

            SuperiorApi superiorApi = retrofit.create(SuperiorApi.class);
            Call<StockTransfer> call = superiorApi.saveStockTransfer(new TokenProvider().getToken(context), details.transfer, "v2");
            // The chosen destination name, not stockName, goes to the callback for its success
            // message.
            call.enqueue(new TransferCallback(this, progressDialog, locationName));
        }
    }
}
