/*
 * Turns the payment-method sales response into the SalesPerPaymentMethod pie chart, list and
 * total. Otherwise it shows an error message or the access-denied dialog. The progress bar is
 * hidden at the end of both onResponse and onFailure.
 */
package com.talsalio.superior.ui.reports;

import android.util.Log;
import android.view.View;

import com.talsalio.superior.models.PaymentMethodSaleData;
import com.talsalio.superior.models.PaymentMethodSaleReport;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentMethodSalesResponseCallback implements Callback<PaymentMethodSaleReport> {
    final SalesPerPaymentMethod  method;
    PaymentMethodSalesResponseCallback( SalesPerPaymentMethod  method){

        this.method=method;

    }
    @Override
    public void onResponse(Call<PaymentMethodSaleReport> call, Response<PaymentMethodSaleReport> response) {

        if(response.isSuccessful()){

            if(response.body().getData().size()>0){
                // There is data; keep only methods with positive sales
                List<PaymentMethodSaleData> list = new ArrayList<>();
                // Sales arrive as strings parsed with Float.valueOf. An entry of "0" is dropped
                // and "12.5" is kept. A non-numeric string throws NumberFormatException out of
                // this callback.
                for(PaymentMethodSaleData item: response.body().getData()){

                    if(Float.valueOf(item.getSales())>0){
                        list.add(item);
                    }

                }
                // The chart and list both get the filtered list. The total is parsed from the
                // body's own total string, not summed from the list.
                method. showPieChart(list);
                method.showReportList(list);
                method.showTotalSales(Float.valueOf(response.body().getTotal()));

            }else{

                // With no entries, the chart, list and total are still updated from the empty
                // data. A message naming the current report title follows.
                method. showPieChart(response.body().getData());
                method.showReportList(response.body().getData());
                method.showTotalSales(Float.valueOf(response.body().getTotal()));

                method.showError("There is no <b>"+method.reportTitleText.getText().toString()+"</b> available");

            }

        }else {
            // Code and message are logged before branching, so a 401 is logged too.
            Log.e("Response ", "onResponse: "+response.code()+" message "+response.message());
            // Only 401 opens the access-denied dialog. Other codes show an error message.
            if(response.code()==401){

                method.showAccessDeniedDialog();

            }else{
                method.showError("Unable to load this report. Kindly retry again");
            }

        }
        method.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<PaymentMethodSaleReport> call, Throwable t) {

        method.showError("You have no active Internet connection to access this report.Kindly connect and retry again");
        method.progressBar.setVisibility(View.GONE);
    }
}
