/*
 * Rebuilds CustomerFragment's list each time the observed customers change, passing the fragment's
 * listener and its static source as the adapter mode. An empty list shows the no-customers layout
 * and hides the search field; a non-empty list does the opposite. Both branches install a new
 * adapter.
 */
package com.talsalio.superior.ui.customer;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.models.Customer;

import java.util.List;

class FragmentListObserver implements androidx.lifecycle.Observer<List<Customer>> {
    final CustomerFragment fragment;

    FragmentListObserver(CustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Customer> receiptParticulars) {
        if (receiptParticulars.isEmpty()) {
            fragment.noCustomersLayout.setVisibility(View.VISIBLE);
            fragment.searchField.setVisibility(View.GONE);
            // An adapter over the empty list is still installed, which clears the old rows. No
            // layout manager is set in this branch.
            fragment.adapter = new CustomerAdapter(receiptParticulars, fragment.listener,fragment.context,CustomerFragment.source);
            fragment.recyclerView.setAdapter(fragment.adapter);
        } else {
            fragment.noCustomersLayout.setVisibility(View.GONE);
            fragment.searchField.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(fragment.getActivity(), RecyclerView.VERTICAL, false);
            fragment.recyclerView.setLayoutManager(manager);
            // The new adapter starts unfiltered, with filteredCustomers equal to the new list.
            fragment.adapter = new CustomerAdapter(receiptParticulars, fragment.listener,fragment.context,CustomerFragment.source);
            fragment.recyclerView.setAdapter(fragment.adapter);
        }
    }
}
