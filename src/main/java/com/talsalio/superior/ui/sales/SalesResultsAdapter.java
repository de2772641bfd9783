/*
 * RecyclerView adapter for a list of sales receipts, filled through addResult or addResults and
 * emptied through removeResult or clear. Each receipt row shows a letter badge, a date and time
 * parsed from a timestamp, and a total summed from its items. It also lists up to two items in a
 * nested list with a count of the rest, and shows a date header on the first row and wherever the
 * day differs from the row above. Tapping the card or its details label opens SaleDetails with the
 * receipt id. A second view type inflates a progress row, used only for the last position while
 * showProgress is true.
 */
package com.talsalio.superior.ui.sales;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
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
import com.talsalio.superior.models.SalesResults;
import com.talsalio.superior.ui.sales.items.ItemsAdapter;
import com.talsalio.superior.utils.CurrencyFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SalesResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SalesResults> results;
    /**
     * When true, the last position gets view type 1 and is drawn as a progress row instead of a
     * receipt.
     */
    private boolean showProgress = false;

    /**
     * Holds no view references because onBindViewHolder binds nothing for view type 1.
     */
    protected class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the receipt row's views once per inflated row, so binding does no findViewById
     * calls.
     */
    protected class ReceiptViewHolder extends RecyclerView.ViewHolder {
        private TextView dateView;
        private TextView receiptNoView;
        private TextView totalView;
        private TextView servedByView;
        private TextView timeView;
        private TextView numberView;
        private TextView detailsView;
        private TextView dateHeaderView;
        private RecyclerView itemsList;
        private TextView moreView;
        private ImageView imageView;

        public ReceiptViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.receipt_date);
            receiptNoView = itemView.findViewById(R.id.receipt_no);
            totalView = itemView.findViewById(R.id.total);
            servedByView = itemView.findViewById(R.id.served_by);
            timeView = itemView.findViewById(R.id.time);
            numberView = itemView.findViewById(R.id.number);
            detailsView = itemView.findViewById(R.id.details);
            dateHeaderView = itemView.findViewById(R.id.date_header);
            moreView = itemView.findViewById(R.id.txtMore);
            imageView = itemView.findViewById(R.id.imageView);
            itemsList = itemView.findViewById(R.id.recyclerView);
        }
    }

    public SalesResultsAdapter(Context context) {
        this.context = context;
        this.results = new ArrayList<>();
    }

    private RecyclerView.ViewHolder createReceiptViewHolder(ViewGroup parent, LayoutInflater inflater) {
        View itemView = inflater.inflate(R.layout.sales_receipt_item_test, parent, false);
        ReceiptViewHolder holder = new ReceiptViewHolder(itemView);
        return holder;
    }

    /**
     * Each append notifies notifyItemInserted with the new last index, one call per item.
     */
    public void addResult(SalesResults result) {
        results.add(result);
        notifyItemInserted(results.size() - 1);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, such as an
     * application context.
     */
    void openSaleDetails(String receiptNo) {
        Intent intent = new Intent(context, SaleDetails.class);
        intent.putExtra("receiptNo", receiptNo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * An empty list changes nothing; the loop iterates the parameter, which shadows the field of
     * the same name.
     */
    public void addResults(List<SalesResults> results) {
        for (SalesResults result : results) {
            addResult(result);
        }
    }

    @Override
    public int getItemCount() {
        return results == null ? 0 : results.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 receipts and showProgress true, position 4 is type 1 and positions 0 to
        // 3 are type 0, so the progress row takes the place of the last receipt rather than
        // following it. With no receipts, size - 1 is -1 and matches no position.
        return position == results.size() - 1 && showProgress ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A view type other than 0 or 1 matches neither case and returns null.
        switch (viewType) {
            case 0:
                viewHolder = createReceiptViewHolder(parent, inflater);
                break;
            case 1:
                View v = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new ProgressViewHolder(v);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SalesResults result = results.get(position);
        // The stored date must match this pattern, with seconds and a numeric zone offset;
        // anything else takes the raw-text path below.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss aa");
        SimpleDateFormat dateFormat = new SimpleDateFormat("E, dd MMM yyyy");
        // The badge stays 'S' when the id is null or empty, because getId().charAt then throws and
        // the catch keeps the default.
        char initial = 'S';
        try {
            initial = Character.toUpperCase(result.getId().charAt(0));
        } catch (Exception ignored) {

        }
        // The colour is chosen at random on every bind, so a row's badge colour can change when it
        // is rebound after scrolling.
        int color = ColorGenerator.MATERIAL.getRandomColor();
        TextDrawable.IConfigBuilder drawableBuilderchar = TextDrawable.builder().beginConfig();
        drawableBuilderchar.withBorder(4);
        // Rounded rectangle with border width 4 and corner radius 10, showing the single initial.
        TextDrawable image = drawableBuilderchar.endConfig().buildRoundRect("" + initial, color, 10);
        float receiptTotal = 0f;
        switch (getItemViewType(position)) {
            case 0:
                    // A price of "None" counts as 0.
                    for (ItemsSoldFromServer particular : result.getProducts()) {
                        // Example: items 2 × 150 and 1 × None give 300 + 0 = 300. Float.valueOf
                        // throws on units or prices that are not numbers, which ends the bind
                        // there.
                        receiptTotal += Float.valueOf(particular.getUnits()) *
                                Float.valueOf(particular.getPrice().contains("None") ? "0" : particular.getPrice());
                    }
                    Log.e("Products ", "Are = " + result.getProducts());
                    // A date that does not match fmt throws ParseException. The raw date text is
                    // then shown, with no time, and the rest of the row is still bound.
                    Date dateTimePurchase = null;
                    try {
                        dateTimePurchase = fmt.parse(result.getDate());
                    } catch (ParseException e2) {
                        e2.printStackTrace();
                    }
                    String shownDate = dateTimePurchase == null ? result.getDate() : dateFormat.format(dateTimePurchase);
                    ReceiptViewHolder receiptViewHolder = (ReceiptViewHolder) holder;
                    // Row numbers are 1-based, so position 0 shows "1.".
                    receiptViewHolder.numberView.setText((position + 1) + ".");
                    receiptViewHolder.dateView.setText(shownDate);
                    receiptViewHolder.timeView.setText(dateTimePurchase == null ? "" : timeFormat.format(dateTimePurchase));
                    receiptViewHolder.receiptNoView.setText("# " + result.getId());
                    receiptViewHolder.totalView.setText(Html.fromHtml("Total <b>" + CurrencyFormatter.getInstance().formatCurrency(receiptTotal) + "</b>"));
                    receiptViewHolder.imageView.setImageDrawable(image);

                    ((ReceiptViewHolder) holder).itemsList.setLayoutManager(new LinearLayoutManager(context));
                    // indexSize is the count of copied items plus one, so the loop breaks when it
                    // reaches 3, after the second copy.
                    int indexSize = 1;

                    // Only the first two items are listed; the rest are summarised as "N More ..."
                    if (result.getProducts().size() > 2) {
                        // New ItemsSoldFromServer objects are built from the first two items'
                        // units, price, product id and name. Example: 5 items list 2, and moreView
                        // reads "3 More ..."; with exactly 2 items the else branch lists both and
                        // hides moreView.
                        List<ItemsSoldFromServer> items = new ArrayList<>();

                        for (ItemsSoldFromServer item : result.getProducts()) {
                            if (indexSize > 2)
                                break;
                            items.add(new ItemsSoldFromServer(item.getUnits(),
                                    item.getPrice(),
                                    item.getProductId(),
                                    item.getProductName()
                            ));
                            indexSize += 1;
                        }
                        ((ReceiptViewHolder) holder).itemsList.setAdapter(new ItemsAdapter(items, context));
                        ((ReceiptViewHolder) holder).moreView.setText((result.getProducts().size() - 2) + " More ...");
                        ((ReceiptViewHolder) holder).moreView.setVisibility(View.VISIBLE);
                    } else {
                        ((ReceiptViewHolder) holder).moreView.setVisibility(View.GONE);
                        ((ReceiptViewHolder) holder).itemsList.setAdapter(new ItemsAdapter(result.getProducts(), context));
                    }

                    // Both strings are day texts in dateFormat, or raw text when parsing failed,
                    // so equal strings mean the same day with the time ignored.
                    Date prevDateTimePurchase;
                    String dateStrOne;
                    String dateStrTwo;
                    // Row 0 is compared with the current date and always shows its date header.
                    // Later rows compare with the previous receipt's date; a date that does not
                    // parse is compared as its raw text.
                    if (position == 0) {
                        prevDateTimePurchase = Calendar.getInstance().getTime();
                        ((ReceiptViewHolder) holder).dateHeaderView.setVisibility(View.VISIBLE);
                        dateStrOne = shownDate;
                        dateStrTwo = dateFormat.format(prevDateTimePurchase);
                    } else {
                        prevDateTimePurchase = null;
                        try {
                            // Grouping depends on list order: two same-day receipts separated by
                            // one from another day each get a header.
                            prevDateTimePurchase = fmt.parse(results.get(position - 1).getDate());
                        } catch (ParseException e2) {
                            e2.printStackTrace();
                        }
                        dateStrOne = shownDate;
                        dateStrTwo = prevDateTimePurchase == null ? results.get(position - 1).getDate() : dateFormat.format(prevDateTimePurchase);
                    }
                    // Two receipts on the same day at different times format to the same string,
                    // so the later row hides its header.
                    boolean isSameDay = dateStrOne.equals(dateStrTwo);
                    if (position != 0) {
                        ((ReceiptViewHolder) holder).dateHeaderView.setVisibility(isSameDay ? View.GONE : View.VISIBLE);
                    }

                    ((ReceiptViewHolder) holder).detailsView.setOnClickListener(new ReceiptDetailsClickListener(this, result));
                    ((ReceiptViewHolder) holder).itemView.setOnClickListener(new ReceiptCardClickListener(this, result));
                break;
        }
    }

    /**
     * Finds the first element equal to result; a receipt not in the list changes nothing and sends
     * no notification.
     */
    public void removeResult(SalesResults result) {
        int position = results.indexOf(result);
        if (position > -1) {
            results.remove(position);
            notifyItemRemoved(position);
        }
    }

    public SalesResults getResult(int position) {
        return results.get(position);
    }

    /**
     * Removes from the front one at a time, so n receipts produce n notifyItemRemoved calls.
     * showProgress is reset first, so the progress type is off when the list refills.
     */
    public void clear() {
        showProgress = false;
        while (getItemCount() > 0) {
            removeResult(getResult(0));
        }

    }
}
