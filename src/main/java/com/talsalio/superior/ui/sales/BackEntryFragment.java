/*
 * Dialog for moving a receipt to another date. onCreateView adds a CalendarView, and its
 * DateSelectionListener turns a picked day into a timestamp and passes it to saveBackDatedSale.
 * That method runs UpdateSaleAction on an IO thread to write the date for the static receiptNo,
 * and BackDateObserver reports the outcome on the main thread. The receipt number must be set,
 * through newInstance or the arguments, before a date is picked, because the action reads the
 * static field.
 */
package com.talsalio.superior.ui.sales;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.talsalio.superior.R;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;

public class BackEntryFragment extends DialogFragment {
   Context context;
   /**
    * Static; set by newInstance and set again from the arguments in onCreate.
    */
   static String receiptNo;
   private static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("dd-MM-yyyy");
   static final SimpleDateFormat displayDateFormat = new SimpleDateFormat("EEE dd-MMM-yyyy");
   /**
    * Produces date, time and a numeric zone offset such as +0300, taken from the default time
    * zone; seconds and offset come from the Calendar that DateSelectionListener builds.
    */
   SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss" + "ZZZ");
   LinearLayout mainLayout;

   public static BackEntryFragment newInstance(String receiptNo) {
      BackEntryFragment fragment = new BackEntryFragment();
      Bundle args = new Bundle();
      // The receipt number goes into the static field and the arguments bundle.
      BackEntryFragment.receiptNo = receiptNo;
      args.putString("receiptNo", receiptNo);
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // context is captured only here, so showToast and UpdateSaleAction depend on the view having
      // been created first.
      context = getActivity();
      View v = inflater.inflate(R.layout.fragment_back_entry_sale, container, false);
      mainLayout = v.findViewById(R.id.mainLayout);
      CalendarView calendarView =  new CalendarView(context);
      mainLayout.addView(calendarView);
      calendarView.setOnDateChangeListener(new DateSelectionListener(BackEntryFragment.this));
      return v;
   }

   public void showToast(final String message) {
      Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle args = getArguments();
      // Reading the arguments again keeps the static field matched to this instance when the
      // fragment is recreated without newInstance.
      if (args != null && args.containsKey("receiptNo")) {
         receiptNo = args.getString("receiptNo");
      }
   }


   public void saveBackDatedSale(String saleDate) {
      Completable.fromAction(new UpdateSaleAction(this, saleDate))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new BackDateObserver(this));
   }
}
