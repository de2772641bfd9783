/*
 * On a row click, sends the group at the bound position in the adapter's current filteredGroups to
 * ItemGroup.returnSelectedGroup.
 */
package com.talsalio.superior.ui.products.itemgroup;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ItemGroupAdapter adapter;
    final int position;
    ItemClickListener(ItemGroupAdapter adapter, int position){
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        adapter.host.returnSelectedGroup(adapter.filteredGroups.get(position));
    }
 }
