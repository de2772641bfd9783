/*
 * Renders each sale of the filtered day as a card. A card shows a numbered header with a letter
 * badge, the sale time and date parsed from the server timestamp, the computed total, and a nested
 * product list through ItemsAdapter. Tapping a card opens SaleDetails with that sale's id as
 * receiptNo. FilteredSalesCallback supplies a new adapter for each load.
 */
package com.talsalio.superior.ui.sales.filteredSales;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import com.talsalio.superior.R;
import com.talsalio.superior.models.ItemsSoldFromServer;
import com.talsalio.superior.models.SalesResult;
import com.talsalio.superior.ui.sales.SaleDetails;
import com.talsalio.superior.ui.sales.items.ItemsAdapter;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FilteredSalesAdapter extends RecyclerView.Adapter<FilteredSalesAdapter.ReceiptViewHolder> {
    Context context;
    /**
     * The caller's list is kept by reference, not copied.
     */
    private List<SalesResult> sales;
    public class ReceiptViewHolder extends RecyclerView.ViewHolder {
        private TextView receiptDate;
        private TextView receiptNo;
        private TextView total;
        private TextView servedBy;
        private TextView time;
        private TextView number;
        private TextView details;
        private TextView dateHeader;
        private ImageView receiptImage;
        private RecyclerView itemsList;
        public final View rootView;
        public ReceiptViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.receiptDate = (TextView) itemView.findViewById(R.id.receipt_date);
           this.receiptNo = (TextView) itemView.findViewById(R.id.receipt_no);
            this.total = (TextView) itemView.findViewById(R.id.total);
          this.servedBy = (TextView) itemView.findViewById(R.id.served_by);
          this.time = (TextView) itemView.findViewById(R.id.time);
          this.number = (TextView) itemView.findViewById(R.id.number);
          this.details = (TextView) itemView.findViewById(R.id.details);
            this.dateHeader = (TextView) itemView.findViewById(R.id.date_header);
            this.receiptImage = (ImageView) itemView.findViewById(R.id.imageView);
           this.itemsList = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        }
    }
    public FilteredSalesAdapter( List<SalesResult> sales,Context context) {
        this.sales = sales;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ReceiptViewHolder holder, int i) {
        SalesResult receiptWithItems =  sales.get(i);
        // Timestamps must match this pattern, including a numeric zone offset such as +0300;
        // anything else falls to the catch below.
        String inFormat="yyyy-MM-dd'T'HH:mm:ssZZZ";
        String outform="hh:mm:ss aa";
        String date1 = "E, dd MMM yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(inFormat);
        SimpleDateFormat sdf2 = new SimpleDateFormat(outform);
        SimpleDateFormat today = new SimpleDateFormat(date1);
        char charLetter;

        try {
            // The badge letter is the first character of the id in upper case; a null or empty id
            // throws and falls back to S.
            charLetter=Character.toUpperCase(receiptWithItems.getId().charAt(0));

        }catch (Exception e){
            charLetter='S';
        }
        // A random colour is drawn on every bind, so the same sale's badge can change colour when
        // its card is bound again.
        int color = ColorGenerator.MATERIAL.getRandomColor();
        TextDrawable.IConfigBuilder builder = TextDrawable.builder().beginConfig();
        builder.withBorder(4);
        TextDrawable drawable = builder.endConfig().buildRoundRect("" + charLetter, color, 10);
        try {
            // If parsing fails, the stack trace is printed and the time and date header are left
            // with whatever text they held.
            Date date =sdf.parse(receiptWithItems.getDate());

            // Blanked because the date is shown in dateHeader.
            holder.receiptDate .setText("");
            holder.time .setText(sdf2.format(date));
            holder.dateHeader .setText(today.format(date));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Positions are shown 1-based, so the first card reads 1.
        holder.number .setText( (i+1)  + ".");
        float totalCost=0;
        // The card total is the sum of units times price. A price of "None" counts as 0; units
        // and other prices must be numeric strings, or this throws NumberFormatException.
        for(ItemsSoldFromServer item: receiptWithItems.getProducts()){
            float quantity = Float.valueOf(item.getUnits());
            float price= Float.valueOf(item.getPrice().contains("None")?"0":item.getPrice());
            totalCost+=(quantity*price);

        }
        holder.receiptNo .setText( "# "+receiptWithItems.getId());

        // fromHtml makes only the formatted amount bold.
        holder.total .setText( Html.fromHtml("Total <b>"+ CurrencyFormatter.getInstance().formatCurrency( totalCost) + "</b>"));
        holder.receiptImage.setImageDrawable(drawable);
        holder.itemsList.setLayoutManager(new LinearLayoutManager(context));
        // Each bind builds a new layout manager and ItemsAdapter for the nested list, so a
        // recycled card never shows another sale's products.
        holder.itemsList.setAdapter(new ItemsAdapter(receiptWithItems.getProducts(),context));
       // The lambda calls sales.get(i) when tapped, with the position captured at bind time.
       holder.rootView.setOnClickListener(
                view->openDetails(sales.get(i).getId()));
    }

    void openDetails(String receiptNo){
        Intent intent = new Intent(context, SaleDetails.class);
        intent.putExtra("receiptNo",receiptNo);
        // NEW_TASK lets startActivity succeed when the stored context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return sales.size();
    }

    @Override
    public ReceiptViewHolder onCreateViewHolder(ViewGroup parent, int ViewType) {
        // Inflated with the parent for its layout params but not attached, since RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sales_receipt_item_test, parent, false);
        return new ReceiptViewHolder(view);
    }

}
