/*
 * Shows item groups as a list of tappable names for the item-group screen. Rows are drawn from
 * visibleItems, which starts as the full list and can be swapped through setVisibleItems.
 * getFilter hands out a new GroupsFilter tied to this adapter, and a tapped row passes its group
 * back to the activity through ProductItemClickListener.
 */
package com.talsalio.superior.ui.products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.GroupsResults;

import java.util.List;

public final class GroupsAdapter extends RecyclerView.Adapter<GroupViewHolder> implements Filterable {
    private final List<GroupsResults> items;
    private final ItemGroupList activity;
    private final Context context;
    /**
     * Both getItemCount and onBindViewHolder read this list, so a replacement shows only after the
     * adapter is notified.
     */
    private List<GroupsResults> visibleItems;
    private List<GroupsResults> filteredItems;

    public final List<GroupsResults> getItems() {
        return items;
    }

    public final ItemGroupList getActivity() {
        return activity;
    }

    public final List<GroupsResults> getVisibleItems() {
        return visibleItems;
    }

    public final void setVisibleItems(List<GroupsResults> visibleItems) {
        this.visibleItems = visibleItems;
    }

    public GroupsAdapter(List<GroupsResults> items, ItemGroupList activity, Context context) {
        super();
        this.items = items;
        this.activity = activity;
        this.context = context;
        this.filteredItems = this.items;
        this.visibleItems = filteredItems;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_list, parent, false);
        return new GroupViewHolder(view);
    }

    @Override public void onBindViewHolder(GroupViewHolder holder, int position) {
        TextView nameText = holder.getNameText();
        if (nameText != null) {
            nameText.setText(this.visibleItems.get(position).getName());
        }

        // The position is fixed now, and the listener looks it up in visibleItems only when the
        // row is tapped.
        holder.getNameText().setOnClickListener(new ProductItemClickListener(this, position));
    }

    @Override public int getItemCount() {
        return this.visibleItems.size();
    }

    @Override public Filter getFilter() {
        return  new GroupsFilter(this);

    }
}
