/*
 * Lets the user edit an existing sale whose number arrives as the "receiptNo" intent extra.
 * onCreate binds the views and reads the user token. It then starts three asynchronous requests
 * for the sale's items, payments and header, each handing its answer to a callback object built
 * around this activity, and onResume requests items and payments again. Customer, date and order
 * number live in fields shared by the header binding, the customer picker result, the date refresh
 * and submitUpdate, which builds an UpdateReceipt from them. The update is sent only while
 * currentTotal equals originalTotal, and both are set only through their public setters.
 */
package com.talsalio.superior.ui.sales.EditSales;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.Customer;
import com.talsalio.superior.models.PaymentUpdate;
import com.talsalio.superior.models.SalesResults;
import com.talsalio.superior.models.UpdateReceipt;
import com.talsalio.superior.utils.TokenProvider;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Callback;

public final class EditSalesActivity extends AppCompatActivity {

   /**
    * Starts as an empty Customer from onCreate and is replaced by the sale's customer or by the
    * picker's choice; submitUpdate sends its id.
    */
   public Customer customer;
   /**
    * Set to the current time near the end of onCreate, so getCalendar or updateDateText throws if
    * used earlier.
    */
   public Calendar calendar;
   public Context context;
   public TextView dateText;
   public EditText orderNumberEdit;
   public TextView customerNameText;
   public RecyclerView recyclerViewReceiptParticular;
   public RecyclerView recyclerViewPayment;
   public ProgressBar progressBar;
   /**
    * The code the customer picker result must carry for onActivityResult to accept it; exposed
    * through getRequestCode.
    */
   private final int requestCode = 105;
   /**
    * Date sent with the update, in yyyy-MM-dd'T'HH:mm:ssZZZ form. bindSalesResults fills it from
    * the server and updateDateText fills it from the calendar; it stays empty until one of them
    * runs.
    */
   private String dateTimeString = "";
   /**
    * Both totals are written only by their setters and compared with exact inequality in
    * submitUpdate, so even 500.0 against 499.99 blocks the update.
    */
   private double originalTotal;
   private double currentTotal;
   /**
    * Read from TokenProvider in onCreate and passed as the first argument of every API call here.
    */
   public String token;
   /**
    * Sale number from the intent; used in the title, in every request and in the progress message.
    */
   public String receiptNo;
   public SalesResults salesResults;

   /**
    * Renders the calendar's instant twice: as a weekday, day, short month and year label for the
    * screen, and in the pattern with a numeric zone offset that submitUpdate sends. Both
    * formatters use the device's default locale and time zone, so the sent offset follows the
    * device.
    */
   private final void updateDateText() {
      SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");
      SimpleDateFormat formatterDate = new SimpleDateFormat("E, dd MMM yyyy");
      TextView dateView = this.dateText;
      if (dateView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("datetext");
      }

      Calendar cal = this.calendar;
      if (cal == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cal");
      }

      dateView.setText(formatterDate.format(cal.getTime()));
      cal = this.calendar;
      if (cal == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cal");
      }

      String formatted = formatter.format(cal.getTime());
      Intrinsics.checkExpressionValueIsNotNull(formatted, "formatter.format(cal.time)");
      this.dateTimeString = formatted;
      Log.e("Date Time to be send", "  " + this.dateTimeString);
   }

   /**
    * Static access to the private updateDateText for other classes in this package.
    */
   public static final void refreshDateText(EditSalesActivity activity) {
      activity.updateDateText();
   }

   public final double getCurrentTotal() {
      return this.currentTotal;
   }

   /**
    * Builds the request body and checks the totals. If they match, it shows a non-cancellable
    * progress dialog and sends the update asynchronously, handing the dialog to UpdateCallback
    * together with this activity.
    */
   public final void submitUpdate() {
      Context ctx = this.context;
      if (ctx == null) {
         Intrinsics.throwUninitializedPropertyAccessException("context");
      }

      final ProgressDialog progress = new ProgressDialog(ctx, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
      progress.setIndeterminate(true);
      progress.setTitle("Updating Sales");
      StringBuilder message = (new StringBuilder()).append("Updating Sale No ");
      String saleNo = this.receiptNo;
      if (saleNo == null) {
         Intrinsics.throwUninitializedPropertyAccessException("receiptNo");
      }

      progress.setMessage(message.append(saleNo).append(" .Kindly wait ....").toString());
      // The back key cannot close the dialog, so it stays until code dismisses it.
      progress.setCancelable(false);
      UpdateReceipt receipt = new UpdateReceipt(this.dateTimeString);
      EditText orderEdit = this.orderNumberEdit;
      if (orderEdit == null) {
         Intrinsics.throwUninitializedPropertyAccessException("order_number");
      }

      String order;
      // An empty field yields an empty order, which keeps the order number out of the receipt
      // below.
      if (orderEdit.getText().toString().length() == 0) {
         order = "";
      } else {
         orderEdit = this.orderNumberEdit;
         if (orderEdit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("order_number");
         }

         order = orderEdit.getText().toString();
      }

      // The most specific receipt form is chosen from the filled-in order number and customer.
      Customer saleCustomer = this.customer;
      if (saleCustomer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("customer");
      }

      // Past the check above, the customer is never null here, so the receipt carries the customer
      // id with a null order. Example: an empty order field and the sale's customer give
      // UpdateReceipt(date, null, customerId).
      if (saleCustomer != null) {
         receipt = new UpdateReceipt(this.dateTimeString, null, saleCustomer.getId());
      } else {
         receipt = new UpdateReceipt(this.dateTimeString);
      }

      // A filled order field replaces that form; with order "A12" the receipt ends as
      // UpdateReceipt(date, "A12", customerId) after the next block.
      if (order.length() != 0) {
         receipt = new UpdateReceipt(this.dateTimeString, order);
      }

      if (order.length() != 0) {
         saleCustomer = this.customer;
         if (saleCustomer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customer");
         }

         if (saleCustomer != null) {
            receipt = new UpdateReceipt(this.dateTimeString, order, saleCustomer.getId());
         }
      }

      // Changed items must be settled in the payment screen first: with originalTotal 500 and
      // currentTotal 450, only the toast appears and no dialog or request follows.
      if (this.currentTotal != this.originalTotal) {
         this.showToast("You changed the items.Kindly Edit payment");
      } else {
         progress.show();
         Context apiContext = this.context;
         if (apiContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
         }

         // A fresh service object is created from RetrofitProvider's client on each call, as in
         // the load methods.
         SuperiorApi api = RetrofitProvider.getClient(apiContext)
                 .create(SuperiorApi.class);
         String userToken = this.token;
         if (userToken == null) {
            Intrinsics.throwUninitializedPropertyAccessException("token");
         }

         String saleNumber = this.receiptNo;
         if (saleNumber == null) {
            Intrinsics.throwUninitializedPropertyAccessException("receiptNo");
         }

         // enqueue returns at once, so this method ends before the server answers; the outcome
         // reaches UpdateCallback.
         api.updateSalesReceipt(userToken, receipt, "v1", saleNumber).enqueue(new UpdateCallback(this, progress));
      }
   }

   /**
    * Baseline total that submitUpdate compares against currentTotal.
    */
   public final void setOriginalTotal(double total) {
      this.originalTotal = total;
   }

   /**
    * Fills the screen from the server's sale. The customer is replaced only when the result has
    * one, otherwise the default from onCreate stays. A missing customer name shows "None", and a
    * missing order number leaves the field empty.
    */
   public final void bindSalesResults(SalesResults salesResults) {
      try {
         Intrinsics.checkParameterIsNotNull(salesResults, "salesResults");
         this.salesResults = salesResults;
         if (salesResults.getCustomer() != null) {
            Customer saleCustomer = salesResults.getCustomer();
            if (saleCustomer == null) {
               Intrinsics.throwNpe();
            }

            this.customer = saleCustomer;
         }

         // The server's date string is kept as is, so it is what submitUpdate sends unless the
         // user picks a new date.
         this.dateTimeString = salesResults.getDate();
         TextView customerName = this.customerNameText;
         if (customerName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customer_name");
         }

         Customer saleCustomer = salesResults.getCustomer();
         String name;
         if (saleCustomer == null || (name = saleCustomer.getName()) == null) {
            name = "None";
         }

         customerName.setText(name);
         String ordNo = salesResults.getOrderNumber();
         if (ordNo == null) {
            ordNo = "";
         }

         EditText orderEdit = this.orderNumberEdit;
         if (orderEdit == null) {
            Intrinsics.throwUninitializedPropertyAccessException("order_number");
         }

         // An empty field makes submitUpdate send no order number.
         orderEdit.setText(ordNo);
         SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");
         SimpleDateFormat formatterDate = new SimpleDateFormat("E, dd MMM yyyy");
         // A date not in this pattern throws ParseException here. By then the customer name and
         // order field are already filled, and the date label stays unchanged.
         Date date = formatter.parse(this.dateTimeString);
         TextView dateView = this.dateText;
         if (dateView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("datetext");
         }

         dateView.setText(formatterDate.format(date));
      } catch (Throwable thrown) {
         // The caught throwable leaves unchanged, including checked ones such as ParseException
         // that this method does not declare.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Total after item edits; submitUpdate compares it with originalTotal.
    */
   public final void setCurrentTotal(double total) {
      this.currentTotal = total;
   }

   /**
    * Shows msg briefly over this screen; a null msg fails the parameter check.
    */
   public final void showToast(String msg) {
      Intrinsics.checkParameterIsNotNull(msg, "msg");
      Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
   }

   /**
    * Requests the sale header by number, and the answer goes to SalesResultsCallback built around
    * this activity. Only onCreate calls this, so returning to the screen does not overwrite a
    * customer, order or date changed here.
    */
   public final void loadSale(String receiptNo) {
      Intrinsics.checkParameterIsNotNull(receiptNo, "receiptNo");
      Context ctx = this.context;
      if (ctx == null) {
         Intrinsics.throwUninitializedPropertyAccessException("context");
      }

      SuperiorApi api = RetrofitProvider.getClient(ctx)
              .create(SuperiorApi.class);
      String userToken = this.token;
      if (userToken == null) {
         Intrinsics.throwUninitializedPropertyAccessException("token");
      }

      api.getReceiptByNumber(userToken, receiptNo).enqueue(new SalesResultsCallback(this));
   }

   /**
    * Shows the item progress bar before the request. Nothing in this method
    * hides it again.
    */
   public final void loadParticulars(String receiptNo) {
      Intrinsics.checkParameterIsNotNull(receiptNo, "receiptNo");
      ProgressBar bar = this.progressBar;
      if (bar == null) {
         Intrinsics.throwUninitializedPropertyAccessException("progress_items_load");
      }

      bar.setVisibility(View.VISIBLE);
      Context ctx = this.context;
      if (ctx == null) {
         Intrinsics.throwUninitializedPropertyAccessException("context");
      }

      SuperiorApi api = RetrofitProvider.getClient(ctx)
              .create(SuperiorApi.class);
      String userToken = this.token;
      if (userToken == null) {
         Intrinsics.throwUninitializedPropertyAccessException("token");
      }

      // The sale number also goes to the callback along with this activity.
      api.getReceiptParticulars(userToken, receiptNo).enqueue(new ReceiptParticularsCallback(this, receiptNo));
   }

   /**
    * Requests the payment updates recorded for the sale; the answer goes to PaymentCallback with
    * this activity and the sale number.
    */
   public final void loadPayments(String receiptNo) {
      Intrinsics.checkParameterIsNotNull(receiptNo, "receiptNo");
      Context ctx = this.context;
      if (ctx == null) {
         Intrinsics.throwUninitializedPropertyAccessException("context");
      }

      SuperiorApi api = RetrofitProvider.getClient(ctx)
              .create(SuperiorApi.class);
      String userToken = this.token;
      if (userToken == null) {
         Intrinsics.throwUninitializedPropertyAccessException("token");
      }

      // The cast through the raw Callback type lets PaymentCallback pass as
      // Callback<List<PaymentUpdate>> without a compile-time check of its type argument.
      api.getReceiptPaymentUpdates(userToken, receiptNo)
              .enqueue((Callback<List<PaymentUpdate>>) (Callback) new PaymentCallback(this, receiptNo));
   }

   /**
    * Any other request code, or a cancelled picker, leaves the customer and the name label as they
    * were.
    */
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // An OK result without data or without a "customer" parcelable throws.
      if (requestCode == this.requestCode && resultCode == RESULT_OK) {
         if (data == null) {
            Intrinsics.throwNpe();
         }

         Parcelable parcelableExtra = data.getParcelableExtra("customer");
         if (parcelableExtra == null) {
            Intrinsics.throwNpe();
         }

         // A parcelable that is not a Customer throws ClassCastException.
         this.customer = (Customer) parcelableExtra;
         TextView customerName = this.customerNameText;
         if (customerName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customer_name");
         }

         Customer selected = this.customer;
         if (selected == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customer");
         }

         customerName.setText(selected.getName());
      }
   }

   /**
    * Order matters here: context is set first because most steps below read it, and the receipt
    * number must be set before the title and the three loads.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_edit_sales);
      this.context = this;
      this.customer = new Customer();
      // Without the "receiptNo" extra this throws, and the screen cannot open.
      String extra = this.getIntent().getStringExtra("receiptNo");
      if (extra == null) {
         Intrinsics.throwNpe();
      }

      this.receiptNo = extra;
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar == null) {
         Intrinsics.throwNpe();
      }

      StringBuilder title = (new StringBuilder()).append("Sale No ");
      String saleNo = this.receiptNo;
      if (saleNo == null) {
         Intrinsics.throwUninitializedPropertyAccessException("receiptNo");
      }

      actionBar.setTitle(title.append(saleNo).append(" Edit").toString());
      actionBar.setDisplayHomeAsUpEnabled(true);
      TokenProvider tokenProvider = new TokenProvider();
      Context ctx = this.context;
      if (ctx == null) {
         Intrinsics.throwUninitializedPropertyAccessException("context");
      }

      String userToken = tokenProvider.getToken(ctx);
      Intrinsics.checkExpressionValueIsNotNull(userToken, "Consts().getUserToken(context)");
      this.token = userToken;
      // The keyboard stays closed when the screen opens.
      this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
      // Each id must exist in activity_edit_sales with the cast type; a missing id fails the
      // not-null check.
      View view = this.findViewById(R.id.recyclerViewProducts);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.recyclerViewProducts)");
      this.recyclerViewReceiptParticular = (RecyclerView)view;
      view = this.findViewById(R.id.recyclerViewPayment);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.recyclerViewPayment)");
      this.recyclerViewPayment = (RecyclerView)view;
      view = this.findViewById(R.id.date);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.date)");
      this.dateText = (TextView)view;
      view = this.findViewById(R.id.order_number);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.order_number)");
      this.orderNumberEdit = (EditText)view;
      view = this.findViewById(R.id.customer_name);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.customer_name)");
      this.customerNameText = (TextView)view;
      view = this.findViewById(R.id.progress_items_load);
      Intrinsics.checkExpressionValueIsNotNull(view, "findViewById(R.id.progress_items_load)");
      this.progressBar = (ProgressBar)view;
      // false means items are not reversed.
      LinearLayoutManager paymentLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
      LinearLayoutManager particularLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
      RecyclerView paymentList = this.recyclerViewPayment;
      if (paymentList == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerViewPayment");
      }

      Context dividerContext = this.context;
      if (dividerContext == null) {
         Intrinsics.throwUninitializedPropertyAccessException("context");
      }

      // Vertical dividers draw separators between the rows of vertical lists.
      paymentList.addItemDecoration(new DividerItemDecoration(dividerContext, DividerItemDecoration.VERTICAL));
      RecyclerView particularList = this.recyclerViewReceiptParticular;
      if (particularList == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerViewReceiptParticular");
      }

      dividerContext = this.context;
      if (dividerContext == null) {
         Intrinsics.throwUninitializedPropertyAccessException("context");
      }

      particularList.addItemDecoration(new DividerItemDecoration(dividerContext, DividerItemDecoration.VERTICAL));
      paymentList = this.recyclerViewPayment;
      if (paymentList == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerViewPayment");
      }

      paymentList.setLayoutManager(paymentLayoutManager);
      particularList = this.recyclerViewReceiptParticular;
      if (particularList == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerViewReceiptParticular");
      }

      particularList.setLayoutManager(particularLayoutManager);
      saleNo = this.receiptNo;
      if (saleNo == null) {
         Intrinsics.throwUninitializedPropertyAccessException("receiptNo");
      }

      // The three requests run concurrently, so their callbacks can arrive in any order.
      this.loadParticulars(saleNo);
      saleNo = this.receiptNo;
      if (saleNo == null) {
         Intrinsics.throwUninitializedPropertyAccessException("receiptNo");
      }

      this.loadPayments(saleNo);
      saleNo = this.receiptNo;
      if (saleNo == null) {
         Intrinsics.throwUninitializedPropertyAccessException("receiptNo");
      }

      this.loadSale(saleNo);
      FloatingActionButton customerButton = (FloatingActionButton)this.findViewById(R.id.fab_edit_customer);
      customerButton.setOnClickListener(new CustomerClickListener(this));
      // The calendar starts at the current time, not the sale's date. The sale's date stays only
      // in dateTimeString until updateDateText overwrites it.
      Calendar now = Calendar.getInstance();
      Intrinsics.checkExpressionValueIsNotNull(now, "Calendar.getInstance()");
      this.calendar = now;
      LinearLayout updateActionButton = (LinearLayout)this.findViewById(R.id.updatesale);
      updateActionButton.setOnClickListener(new ActionClickListener(this));
      // One date listener is created here and handed, with this activity, to the date button's
      // click listener.
      EditDateSetListener date = new EditDateSetListener(this);
      FloatingActionButton dateButton = (FloatingActionButton)this.findViewById(R.id.fab_edit_date);
      dateButton.setOnClickListener(new DatePickerClickListener(this, date));
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
   }

   /**
    * onResume also runs right after onCreate, so on first opening items and payments are requested
    * twice. Later it reloads both when the user comes back from another screen.
    */
   @Override
   protected void onResume() {
      super.onResume();
      String saleNo = this.receiptNo;
      if (saleNo == null) {
         Intrinsics.throwUninitializedPropertyAccessException("receiptNo");
      }

      this.loadParticulars(saleNo);
      saleNo = this.receiptNo;
      if (saleNo == null) {
         Intrinsics.throwUninitializedPropertyAccessException("receiptNo");
      }

      this.loadPayments(saleNo);
   }

   /**
    * Treats the action bar's up arrow like back; returning true marks the event as handled.
    */
   @Override
   public boolean onSupportNavigateUp() {
      this.onBackPressed();
      return true;
   }

   /**
    * These getters throw if onCreate has not yet set the field.
    */
   public final Calendar getCalendar() {
      Calendar cal = this.calendar;
      if (cal == null) {
         Intrinsics.throwUninitializedPropertyAccessException("cal");
      }

      return cal;
   }

   public final Context getContext() {
      Context ctx = this.context;
      if (ctx == null) {
         Intrinsics.throwUninitializedPropertyAccessException("context");
      }

      return ctx;
   }

   public final ProgressBar getProgressBar() {
      ProgressBar bar = this.progressBar;
      if (bar == null) {
         Intrinsics.throwUninitializedPropertyAccessException("progress_items_load");
      }

      return bar;
   }

   public final RecyclerView getPaymentRecyclerView() {
      RecyclerView list = this.recyclerViewPayment;
      if (list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerViewPayment");
      }

      return list;
   }

   public final RecyclerView getParticularRecyclerView() {
      RecyclerView list = this.recyclerViewReceiptParticular;
      if (list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recyclerViewReceiptParticular");
      }

      return list;
   }

   public final int getRequestCode() {
      return this.requestCode;
   }

   public final double getOriginalTotal() {
      return this.originalTotal;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the throwable is rethrown as is; the RuntimeException return
      // type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }
}
