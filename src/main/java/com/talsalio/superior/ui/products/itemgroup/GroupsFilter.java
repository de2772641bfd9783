/*
 * Android Filter returned by the adapter's getFilter. performFiltering, run off the UI thread,
 * picks from allGroups the groups whose name contains the query, ignoring case. publishResults, on
 * the UI thread, installs that list as filteredGroups and redraws.
 */
package com.talsalio.superior.ui.products.itemgroup;

import android.widget.Filter;

import com.talsalio.superior.models.GroupsResults;

import java.util.ArrayList;
import java.util.List;

class GroupsFilter extends Filter {
    final ItemGroupAdapter adapter;

    GroupsFilter(ItemGroupAdapter adapter){
        this.adapter=adapter;
    }
    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
        String search = charSequence.toString();
        List<GroupsResults> list=null;
        // An empty query passes allGroups itself through. Otherwise "mil" matches both "Milk" and
        // "Family".
        if (search.isEmpty()) {
            list = adapter.allGroups;
        } else {
            list = new ArrayList<>();
            for (GroupsResults group : adapter.allGroups) {
                if (group.getName().toLowerCase().contains(search.toLowerCase())) {
                    list.add(group);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = list;
        return results;
    }
    @Override
    protected void publishResults(CharSequence charSequence, FilterResults results) {
        // The cast needs an ArrayList. The non-empty branch always builds one, and the empty
        // branch passes allGroups, so that list must be an ArrayList too.
        adapter.filteredGroups = (ArrayList<GroupsResults>) results.values;
        adapter.notifyDataSetChanged();
    }

}
