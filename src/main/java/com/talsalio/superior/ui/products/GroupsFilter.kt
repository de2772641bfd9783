/*
 * Narrows the adapter's groups to those whose name contains the query, ignoring case, then hands a
 * copy to the adapter as its visible list and redraws. An empty query keeps every group.
 */
package com.talsalio.superior.ui.products

import android.widget.Filter
import com.talsalio.superior.models.GroupsResults

class GroupsFilter(private val adapter: GroupsAdapter) : Filter() {

    /**
     * Android's Filter runs this on a worker thread and publishResults on the UI thread, so the
     * adapter is notified only from publishResults.
     */
    override fun performFiltering(charSequence: CharSequence): FilterResults {
        val query = charSequence.toString()
        val filteredList: List<GroupsResults>
        if (query.isEmpty()) {
            filteredList = adapter.items
        } else {
            filteredList = ArrayList()
            for (row in adapter.items) {
                // name match condition
                if (row.name!!.toLowerCase().contains(query.toLowerCase())) {
                    filteredList.add(row)
                }
            }
        }
        val filterResults = FilterResults()
        // The copy ensures the visible list is never the same instance as adapter.items, even when
        // the query is empty.
        filterResults.values = ArrayList(filteredList)
        return filterResults
    }

    override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
        adapter.setVisibleItems(filterResults.values as ArrayList<GroupsResults>)
        adapter.notifyDataSetChanged()
    }

}
