/*
 * Shows the catalogue of reports as a grouped list and opens the matching report screen when a row
 * is tapped. Each bind fills the name and description, draws a rounded letter badge, greys out
 * rows whose label is not enabled, and shows a group header only where the group differs from the
 * row above. A tap maps the label's numeric id to a report activity, checks network access first,
 * and starts the activity only for enabled labels. The header logic reads the previous item from
 * the same list, so list order decides where headers fall.
 */
package com.talsalio.superior.ui.reports.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;

import com.talsalio.superior.R;
import com.talsalio.superior.models.ReportLabel;
import com.talsalio.superior.ui.reports.CustomerSalesReportActivity;
import com.talsalio.superior.ui.reports.GrossProfitPerProductReportActivity;
import com.talsalio.superior.ui.reports.GrossProfitPerSalesReportActivity;
import com.talsalio.superior.ui.reports.GrossProfitPerShopReportActivity;
import com.talsalio.superior.ui.reports.GrossProfitPerUsersReportActivity;
import com.talsalio.superior.ui.reports.MpesaPaymentReportActivity;
import com.talsalio.superior.ui.reports.ProductSalesReportActivity;
import com.talsalio.superior.ui.reports.PurchasesPerProductReportActivity;
import com.talsalio.superior.ui.reports.PurchasesPerSupplierReportActivity;
import com.talsalio.superior.ui.reports.SalesPerLocationReportActivity;
import com.talsalio.superior.ui.reports.SalesPerPaymentMethod;
import com.talsalio.superior.ui.reports.UserSalesReportActivity;
import com.talsalio.superior.ui.reports.user_margins.UserMarginsReportActivity;
import com.talsalio.superior.utils.NetworkUtils;

import lib.toast.styled.Toasty;

import java.util.ArrayList;
import java.util.List;

public class ReportListAdapter extends RecyclerView.Adapter<ReportListAdapter.ReportViewHolder> {
    /**
     * Held by reference. Header placement depends on list order, so entries of one group must sit
     * next to each other or that group's header appears again.
     */
    private List<ReportLabel> reportLabels;
    /**
     * Used by the click handler for the network check, the toasts and starting report activities.
     */
    Context context;

    public ReportListAdapter(List<ReportLabel> reportLabels, Context context) {
        this.reportLabels = reportLabels;
        this.context = context;
    }

    /**
     * Holds both the report row and its group header, since each item layout carries a header
     * section that is shown or hidden on every bind.
     */
    public class ReportViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        /**
         * Set to the bound label on each bind, so it matches the row currently shown.
         */
        public ReportLabel label;
        public final TextView nameText;
        public final TextView descriptionText;
        public final TextView comingSoonText;
        public final TextView titleText;
        /**
         * Badge image and header icon. The icon is set again on every bind that shows a header.
         */
        ImageView image, titleImage;
        LinearLayout groupTitleLayout;

        public ReportViewHolder(View view) {
            super(view);
            itemView = view;
            nameText = (TextView) view.findViewById(R.id.name);
            descriptionText = (TextView) view.findViewById(R.id.desc);
            comingSoonText = (TextView) view.findViewById(R.id.coming_soon);
            image = (ImageView) view.findViewById(R.id.image);
            titleImage = (ImageView) view.findViewById(R.id.title_image);
            titleText = (TextView) view.findViewById(R.id.title);
            groupTitleLayout = (LinearLayout) view.findViewById(R.id.report_group_title);
        }
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses report_item with its header section inside the row, so the adapter needs
        // only one view type.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.report_item, parent, false);
        return new ReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ReportViewHolder holder, int position) {
        holder.label = reportLabels.get(position);

        ReportLabel reportLabel = reportLabels.get(position);
        holder.nameText.setText(reportLabel.getName());
        holder.descriptionText.setText(reportLabel.getDesc());

        String reportTitle = reportLabel.getName();
        // The badge letter is the name's first character in upper case, so a name "product sales"
        // gives the badge P. An empty or null name throws here.
        char firstChar = Character.toUpperCase(reportTitle.charAt(0));

        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#77CE7A"));
        colors.add(Color.parseColor("#24C025"));
        colors.add(Color.parseColor("#84DA85"));
        colors.add(Color.parseColor("#0B810D"));
        colors.add(Color.parseColor("#6DA56E"));
        // The badge colour comes at random from the library's default generator, so it is picked
        // anew on every bind and may change when a row is recycled.
        int color = com.amulyakhare.textdrawable.util.ColorGenerator.DEFAULT.getRandomColor();
        TextDrawable.IConfigBuilder builder = TextDrawable.builder().beginConfig();
        builder.withBorder(4);
        // Appending an empty string turns the char into the one-letter String that the builder
        // takes.
        TextDrawable drawable = builder.endConfig().buildRoundRect(firstChar + "", color, 10);
        holder.image.setImageDrawable(drawable);

        // Both branches set the background and the label's visibility, since a recycled holder may
        // still carry the state of a row bound earlier.
        if (!reportLabel.isEnable()) {
            holder.itemView.setBackgroundColor(Color.parseColor("#1AD3CCCC"));
            holder.comingSoonText.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            holder.comingSoonText.setVisibility(View.GONE);
        }

        // The first row always gets the "Sales Reports" header, whatever its own group is. A
        // recycled row may come with its header hidden, so it is shown again first.
        holder.titleText.setVisibility(View.VISIBLE); holder.groupTitleLayout.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.titleText.setText("Sales Reports");
            holder.titleImage.setImageResource(R.drawable.ic_report);
            holder.groupTitleLayout.setVisibility(View.VISIBLE);
        } else {
            // Compares this row's group with the group of the row directly above. For groups Sales
            // Reports, Sales Reports and Gross Profit Report at positions 0 to 2, row 1 hides its
            // header and row 2 shows the header Gross Profit Report.
            ReportLabel reportLabelItem = reportLabels.get(position - 1);
            String reportTitleGroup = reportLabelItem.getReportGroup();
            // The current label's group must not be null, or equals throws. A null group on the
            // previous row just counts as a different group.
            if (reportLabel.getReportGroup().equals(reportTitleGroup)) {
                //same title
                holder.titleText.setVisibility(View.GONE);
                // Hiding the whole header layout, not just its text, removes the header's space
                // from the row.
                holder.groupTitleLayout.setVisibility(View.GONE);
            } else {
                holder.titleText.setText(reportLabel.getReportGroup());
                // Picks the header icon by exact group name. Any other name, including one that
                // differs only in case, falls back to the generic report icon.
                switch (reportLabel.getReportGroup()) {
                    case "Sales Reports":
                        holder.titleImage.setImageResource(R.drawable.ic_report);
                        break;
                    case "Sales Revenue":
                        holder.titleImage.setImageResource(R.drawable.ic_sales_revenue);
                        break;
                    case "Gross Profit Report":
                        holder.titleImage.setImageResource(R.drawable.ic_gross_profit);
                        break;
                    case "Purchases Report":
                        holder.titleImage.setImageResource(R.drawable.ic_purchasing_report);
                        break;
                    default:
                        holder.titleImage.setImageResource(R.drawable.ic_report);
                        break;
                }
            }
        }

        // Click listeners
        holder.itemView.setOnClickListener(v -> {
            // Stays null when the id has no case below, such as 4, or when the device is offline.
            // A null intent starts nothing.
            Intent intent = null;
            // The label's id, not its list position, chooses the screen, so reordering labels does
            // not change where a tap leads.
            switch (reportLabel.getId()) {
                case 1:
                    // Each case runs the same network check at tap time. When offline it shows a
                    // warning toast instead of building the intent.
                    if (NetworkUtils.isNetworkAvailable(context))
                        intent = new Intent(context, GrossProfitPerSalesReportActivity.class);
                    else {
                        Toasty.warning(context, "You have no Internet Connection to access this report", Toast.LENGTH_SHORT, true).show();
                    }
                    break;
                case 2:
                    if (NetworkUtils.isNetworkAvailable(context))
                        intent = new Intent(context, GrossProfitPerProductReportActivity.class);
                    else {
                        Toasty.warning(context, "You have no Internet Connection to access this report", Toast.LENGTH_SHORT, true).show();
                    }
                    break;
                case 3:
                    if (NetworkUtils.isNetworkAvailable(context))
                        intent = new Intent(context, ProductSalesReportActivity.class);
                    else {
                        Toasty.warning(context, "You have no Internet Connection to access this report", Toast.LENGTH_SHORT, true).show();
                    }
                    break;
                case 5:
                    if (NetworkUtils.isNetworkAvailable(context))
                        intent = new Intent(context, SalesPerPaymentMethod.class);
                    else {
                        Toasty.warning(context, "You have no Internet Connection to access this report", Toast.LENGTH_SHORT, true).show();
                    }
                    break;
                case 6:
                    if (NetworkUtils.isNetworkAvailable(context))
                        intent = new Intent(context, CustomerSalesReportActivity.class);
                    else {
                        Toasty.warning(context, "You have no Internet Connection to access this report", Toast.LENGTH_SHORT, true).show();
                    }
                    break;
                case 7:
                    if (NetworkUtils.isNetworkAvailable(context))
                        intent = new Intent(context, UserSalesReportActivity.class);
                    else {
                        Toasty.warning(context, "You have no Internet Connection to access this report", Toast.LENGTH_SHORT, true).show();
                    }
                    break;
                case 8:
                    if (NetworkUtils.isNetworkAvailable(context))
                        intent = new Intent(context, SalesPerLocationReportActivity.class);
                    else {
                        Toasty.warning(context, "You have no Internet Connection to access this report", Toast.LENGTH_SHORT, true).show();
                    }
                    break;
                case 9:
                    if (NetworkUtils.isNetworkAvailable(context))
                        intent = new Intent(context, PurchasesPerSupplierReportActivity.class);
                    else {
                        Toasty.warning(context, "You have no Internet Connection to access this report", Toast.LENGTH_SHORT, true).show();
                    }
                    break;
                case 10:
                    if (NetworkUtils.isNetworkAvailable(context))
                        intent = new Intent(context, PurchasesPerProductReportActivity.class);
                    else {
                        Toasty.warning(context, "You have no Internet Connection to access this report", Toast.LENGTH_SHORT, true).show();
                    }
                    break;
                case 11:
                    if (NetworkUtils.isNetworkAvailable(context))
                        intent = new Intent(context, MpesaPaymentReportActivity.class);
                    else {
                        Toasty.warning(context, "You have no Internet Connection to access this report", Toast.LENGTH_SHORT, true).show();
                    }
                    break;
                case 12:
                    if (NetworkUtils.isNetworkAvailable(context))
                        intent = new Intent(context, GrossProfitPerShopReportActivity.class);
                    else {
                        Toasty.warning(context, "You have no Internet Connection to access this report", Toast.LENGTH_SHORT, true).show();
                    }
                    break;
                case 13:
                    if (NetworkUtils.isNetworkAvailable(context))
                        intent = new Intent(context, GrossProfitPerUsersReportActivity.class);
                    else{
                        Toasty.warning(context, "You have no Internet Connection to access this report", Toast.LENGTH_SHORT, true).show();
                    }
                    break;
                case 14:
                    if (NetworkUtils.isNetworkAvailable(context))
                        intent = new Intent(context, UserMarginsReportActivity.class);
                    else {
                        Toasty.warning(context, "You have no Internet Connection to access this report", Toast.LENGTH_SHORT, true).show();
                    }
                    break;

            }
            // The network check runs before the enabled check, so tapping a disabled label with a
            // mapped id while offline shows the warning toast and then the Coming soon toast.
            if (intent != null && reportLabel.isEnable()) {
                // The context may not be an Activity, and starting an activity from a context that
                // is not an Activity needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

            // An unavailable entry does not open its screen; it only shows this toast.
            if (!reportLabel.isEnable()) {
                // Shown on every tap of a disabled row, whatever the network state.
                Toast.makeText(context, "Coming soon", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows, so the header code never reads a previous item that does
        // not exist.
        return reportLabels.size();
    }
}
