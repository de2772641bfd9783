/*
 * Tap handler for a group row. At click time it takes the adapter's current visibleItems, picks
 * the entry at the position fixed at bind time, and passes it to finishWithItemGroup.
 */
package com.talsalio.superior.ui.products;

import android.view.View;

import com.talsalio.superior.models.GroupsResults;

import java.util.List;

final class ProductItemClickListener implements View.OnClickListener {
    final GroupsAdapter adapter;
    final int position;


    ProductItemClickListener(GroupsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public final void onClick(View view) {
        ItemGroupList itemGroupList = adapter.getActivity();
        List<GroupsResults> groups = adapter.getVisibleItems();
        itemGroupList.finishWithItemGroup(groups.get(position));

    }
}
