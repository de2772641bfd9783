/*
 * Row holder for the group list. It looks up the row's name label once, when the row is created,
 * so each bind reuses it.
 */
package com.talsalio.superior.ui.products;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.ResourceIds;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    private final View itemView;
    private final TextView nameText;

    public final TextView getNameText() {
        return nameText;
    }

    public GroupViewHolder(View view) {
        super(view);
        itemView = view;
        nameText = (TextView) view.findViewById(ResourceIds.name);
    }
}
