/*
 * Holds the receipts shown in the list and filters them by search text. loaded keeps every receipt
 * received. receipts holds only those matching query, plus a blank trailing row drawn as a
 * progress item while showingProgress is true. ReceiptsCallback drives the adapter through
 * hideLoadingItem, addReceipts and showLoadingItem, and filter rebuilds the shown rows from
 * loaded.
 */
package com.talsalio.superior.ui.returns;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.SalesResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReceiptsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {


    private Context context;
    /**
     * The rows on screen; positions in notify calls, getItemViewType and getReceipt all refer to
     * this list, not to loaded.
     */
    private List<SalesResults> receipts;
    AllReceiptsFragment.OnFragmentInteractionListener listener;


    /**
     * True while the last entry of receipts is the blank placeholder added by showLoadingItem.
     */
    private boolean showingProgress = false;

    /** Every receipt loaded so far, and the search text the shown rows must contain. */
    private final List<SalesResults> loaded = new ArrayList<>();
    /**
     * The empty default matches every receipt, since every string contains "".
     */
    private String query = "";

    /** Shows only the loaded receipts whose number, date, total or server contains the text. */
    public void filter(String text) {
        // For example, the query " ADM " becomes "adm".
        query = text.trim().toLowerCase();
        // The placeholder was never put in loaded, so the rebuild drops it, and the flag must be
        // cleared with it.
        showingProgress = false;
        receipts.clear();
        for (SalesResults r : loaded) if (matches(r)) receipts.add(r);
        notifyDataSetChanged();
    }

    private boolean matches(SalesResults r) {
        // A receipt with no server is matched on its other fields instead of failing.
        String served = r.getServedBy() == null ? "" : r.getServedBy().getUsername();
        // The fields are joined with spaces into one lowercased string, and query is searched for
        // anywhere in it. So "adm" matches the username "admin", and "42" matches receipt 1042.
        return (r.getId() + " " + r.getDate() + " " + r.getTotal() + " " + served).toLowerCase().contains(query);
    }


    public ReceiptsAdapter(Context con, AllReceiptsFragment.OnFragmentInteractionListener listener) {
        this.context = con;
        this.listener = listener;
        receipts = new ArrayList<>();
    }

    private RecyclerView.ViewHolder createReceiptViewHolder(ViewGroup parent, LayoutInflater inflater){
        View v0 = inflater.inflate(R.layout.receipt_item,parent,false);
        RecyclerView.ViewHolder vh0 = new ReceiptViewHolder(v0);
        return vh0;
    }


    /**
     * Adds to the shown rows only and leaves loaded untouched, which is how the placeholder stays
     * out of searches.
     */
    public void addReceipt(SalesResults receipt){
        receipts.add(receipt);
        notifyItemInserted(receipts.size() - 1);
    }

    /**
     * Every receipt is kept in loaded, but only those matching the current query are shown, so a
     * page that arrives during a search respects that search.
     */
    public void addReceipts(List<SalesResults> receipt){
        for(SalesResults newreceipt : receipt){
            loaded.add(newreceipt);
            if (matches(newreceipt)) addReceipt(newreceipt);
        }
    }

    @Override
    public int getItemCount() {
        return receipts == null ? 0: receipts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row, and only while the placeholder is present, gets type 1, the progress
        // item; every other row gets 0.
        return (position == receipts.size() - 1 && showingProgress) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any type other than 0 or 1, and getItemViewType never returns another
        // type.
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                vh = createReceiptViewHolder(parent,inflater);
                break;
            case 1:
                View v1 = inflater.inflate(R.layout.item_progress, parent, false);
                vh = new ProgressViewHolder(v1);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For the placeholder this is the blank SalesResults, which case 1 does not use.
        SalesResults particulars = receipts.get(position);
        // Parses timestamps with an RFC 822 zone offset such as +0300; text in another form throws
        // ParseException and the raw date text is shown instead.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss a");
        // Formats in the default locale as weekday, day, short month name and year.
        SimpleDateFormat sdf3= new SimpleDateFormat("E, dd MMM yyyy");
        switch (getItemViewType(position)) {
            case 0:
                Date date = null;
                try {
                    date = sdf1.parse(particulars.getDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                    ReceiptViewHolder vh1 = (ReceiptViewHolder) holder;
                    // Numbers are 1-based positions among the shown rows, so they change when the
                    // filter changes.
                    vh1.numberText.setText(position+1+".");
                    // Falls back to the raw date text when parsing above failed.
                    vh1.dateText.setText(date == null ? particulars.getDate() : sdf3.format(date));
                    vh1.receiptNoText.setText("Receipt No: "+particulars.getId());
                    vh1.totalText.setText("Total Ksh:"+particulars.getTotal());
                    vh1.servedByText.setText("Served By:"+ particulars.getServedBy().getUsername());

                    // Both listeners get this row's own receipt rather than a position that can
                    // shift after filtering.
                    vh1.detailsView.setOnClickListener(new SalesResultClickOne(this,particulars));

                    vh1.imageView.setOnClickListener(new SalesResultClickTwo(this,particulars));

                break;
            case 1:
                break;
        }
    }


    public SalesResults getReceipt(int position){
        return receipts.get(position);
    }

    /**
     * The blank receipt counts in getItemCount like any other row until hideLoadingItem removes
     * it.
     */
    public void showLoadingItem() {
        showingProgress = true;
        addReceipt(new SalesResults());
    }

    public void hideLoadingItem() {
        // only a progress item that was added gets removed
        if (!showingProgress) {
            return;
        }
        showingProgress = false;
        // The placeholder is last because ReceiptsCallback removes it before adding a page and
        // adds it again afterwards.
        int position = receipts.size() - 1;
        SalesResults receipt = getReceipt(position);
        // The blank receipt is a real object, so this check passes whenever the flag was set.
        if (receipt != null) {
            receipts.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Views of one receipt row, looked up once for each inflated view.
     */
    protected class ReceiptViewHolder extends RecyclerView.ViewHolder{
        private TextView dateText, receiptNoText,totalText,servedByText,numberText,detailsView;
        private ImageView imageView;
        public ReceiptViewHolder(View v){
            super(v);
            dateText=v.findViewById(R.id.receipt_date);
            receiptNoText = v.findViewById(R.id.receipt_no);
            totalText=v.findViewById(R.id.total);
            servedByText=v.findViewById(R.id.served_by);
            numberText=v.findViewById(R.id.number);
            detailsView=v.findViewById(R.id.details);
            imageView = v.findViewById(R.id.imageView);



        }
    }

    protected class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View v) {
            super(v);
        }
    }
}
