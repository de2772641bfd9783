package com.talsalio.superior.ui.sales;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.e_2;

import com.talsalio.superior.R;

import java.text.SimpleDateFormat;

/**
 * Lets the user pick a new date for a receipt. Selecting a day saves at once through
 * saveBackDatedSale.
 */
public class BackEntryFragment extends e_2 {
   Context context;
   /**
    * Static, so the last newInstance call decides which receipt every instance updates.
    */
   static String receiptNo;
   private static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("dd-MM-yyyy");
   static final SimpleDateFormat displayDateFormat = new SimpleDateFormat("EEE dd-MMM-yyyy");
   /**
    * Matches the pattern SalesResultsAdapter parses, so back-dated receipts stay readable in the
    * list.
    */
   SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss" + "ZZZ");
   LinearLayout mainLayout;

   public static BackEntryFragment newInstance(String r) {
      BackEntryFragment fragment = new BackEntryFragment();
      Bundle args = new Bundle();
      // The receipt number goes into the static field. The bundle passed to m stays empty.
      receiptNo = r;
      fragment.m(args);
      return fragment;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      context = f();
      View v = inflater.inflate(R.layout.fragment_back_entry_sale, container, false);
      mainLayout = v.findViewById(R.id.mainLayout);
      // The calendar is built in code and added to mainLayout, so the layout needs no calendar of
      // its own.
      CalendarView calendarView =  new CalendarView(context);
      mainLayout.addView(calendarView);
      calendarView.setOnDateChangeListener(new DateSelectionListener(BackEntryFragment.this));
      return v;
   }

   public void showToast(final String message) {
      Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
   }

   @Override
   public void c(Bundle savedInstanceState) {
      super.c(savedInstanceState);
      k();
   }


   public void saveBackDatedSale(String saleDate) {
      e.b.b_2.a(new UpdateSaleAction(this, saleDate))
              .b(e.b.i.b_2.b())
              .a(e.b.a.b.b_2.a())
              .a(new BackDateObserver(this));
   }
}
