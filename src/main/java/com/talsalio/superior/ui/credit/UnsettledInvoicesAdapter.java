/*
 * Lists a customer's unsettled invoices with the receipt id, balance, formatted date and a letter
 * badge, and lets each row be settled or opened in detail. depositAmount holds the deposit still
 * available: the row click listener reads it to cap each settlement, settleInvoice sends the
 * request, and SettleInvoiceCallback lowers it after a success. The context serves toasts, the
 * details screen and the API client.
 */
package com.talsalio.superior.ui.credit;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.SettleCustomerDebt;
import com.talsalio.superior.models.UnsettledInvoices;
import com.talsalio.superior.ui.sales.SaleDetails;
import com.talsalio.superior.utils.CurrencyFormatter;
import com.talsalio.superior.utils.Prefs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UnsettledInvoicesAdapter extends RecyclerView.Adapter<UnsettledInvoicesAdapter.UnsettledInvoiceViewHolder> {

	/**
	 * Each row's views are looked up once, and settleButton and progressBar are package-visible so
	 * the click listener and the callback can toggle them.
	 */
	public class UnsettledInvoiceViewHolder extends RecyclerView.ViewHolder {
		public final View rootView;
		public final TextView receiptNoText;
		public final TextView amountText;
		public final TextView dateText;
		public final TextView detailsText;
		ImageView statusIcon;
		Button settleButton;
		ProgressBar progressBar;


		public UnsettledInvoices invoice;


		public UnsettledInvoiceViewHolder(View view) {
			super(view);

			rootView = view;
			receiptNoText = (TextView) view.findViewById(R.id.receipt_no);
			amountText = (TextView) view.findViewById(R.id.amount);
			dateText = (TextView) view.findViewById(R.id.date);
			detailsText = (TextView) view.findViewById(R.id.details);
			settleButton = (Button) view.findViewById(R.id.settle_credit);
			statusIcon = (ImageView) view.findViewById(R.id.imageView);
			progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
		}

	}

	final List<UnsettledInvoices> invoices;
	private String customerId;
	Context context;
	/**
	 * The input pattern reads the invoice timestamp with a numeric zone offset, and the output
	 * pattern writes day name, day, short month and year, both in the default locale.
	 */
	SimpleDateFormat mInputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");
	SimpleDateFormat mOutputDateFormat = new SimpleDateFormat("E, dd MMM yyyy");
	/**
	 * The deposit left for settlements, starting at the constructor value and lowered by each
	 * successful settlement.
	 */
	float depositAmount;
	public UnsettledInvoicesAdapter(List<UnsettledInvoices> items, Context context,String customerId,float depositAmount) {
		invoices = items;
		this.context = context;
		this.customerId = customerId;
		this.depositAmount = depositAmount;

	}

	@Override
	public UnsettledInvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_receipts_items,parent,false);
		return new UnsettledInvoiceViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final UnsettledInvoiceViewHolder holder,final int position) {
		holder.invoice = invoices.get(position);
		holder.receiptNoText.setText(invoices.get(position).getReceipt_id());
		holder.amountText.setText(CurrencyFormatter.getInstance().formatCurrency(Float.valueOf(invoices.get(position).getBalance())));

		Date dateString = null;
		try {
			// A date that fails to parse is only logged, so the date text keeps whatever the
			// recycled holder last showed.
			dateString = mInputDateFormat.parse(invoices.get(position).getDate());
			holder.dateText.setText(mOutputDateFormat.format(dateString));
		} catch (ParseException e) {
			e.printStackTrace();
		}


		// Both listeners capture this bind's position, which indexes invoices when clicked, so the
		// list must not be reordered without rebinding.
		holder.settleButton.setOnClickListener(new SettleInvoiceClickListener(this, holder, position));


		holder.detailsText.setOnClickListener(new InvoiceDetailsClickListener(this,position));

		// The badge shows the receipt id's first letter in upper case, and an empty id throws
		// here.
		char  firstLetter = invoices.get(position).getReceipt_id().charAt(0);
		firstLetter = Character.toUpperCase(firstLetter);
		// The colour is drawn at random on each bind, so a row's badge colour can change when it
		// is rebound after scrolling.
		int color = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL.getRandomColor();
		com.amulyakhare.textdrawable.TextDrawable.IConfigBuilder shade = com.amulyakhare.textdrawable.TextDrawable.builder().beginConfig();
		shade.withBorder(4);
		com.amulyakhare.textdrawable.TextDrawable drawable2 = shade.endConfig().buildRoundRect(firstLetter + "",color,10);
		holder.statusIcon.setImageDrawable(drawable2);


	}

	void showMessage(String message) {
		Toast.makeText(context,
				message,
				Toast.LENGTH_SHORT).show();
	}

	void openSaleDetails(String receipt_id) {
		Intent intent = new Intent(context, SaleDetails.class);
		intent.putExtra("receiptNo",receipt_id);
		context.startActivity(intent);
	}

	/**
	 * Shows the row's progress bar and queues the request with the amount sent as a string. The
	 * click listener has already hidden the button, and SettleInvoiceCallback restores the row
	 * when the reply arrives.
	 */
	final void settleInvoice(String invoiceNo, float amount, ProgressBar progressBar, Button settleButton) {
		Log.e("customer ID", "settleReceipt: " + customerId);
		Log.e("Settling Debt","required amount: " + amount);
		progressBar.setVisibility(View.VISIBLE);
		RetrofitProvider.getClient(context)
				.create(SuperiorApi.class)
				.settleCustomerDebt(
						Prefs.getToken(context),
						new SettleCustomerDebt(customerId,invoiceNo,String.valueOf(amount)),
						"v1"
				)
				.enqueue(new SettleInvoiceCallback(this, invoiceNo, amount, progressBar, settleButton));
	}


	@Override
	public int getItemCount() {
		return invoices.size();
	}
}
