package com.talsalio.superior.ui.other;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Customer;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.ui.customer.CustomerFragment;
import com.talsalio.superior.ui.products.ProductsFragment;
import com.talsalio.superior.ui.products.category.ProductCategoryFragment;

/**
 * Class that is used to load any particular fragment, passed as intent from parent activity
 */
public class LoadFragment extends AppCompatActivity
    implements ProductsFragment.ProductSelectionListener, CustomerFragment.OnCustomerSelectedListener, ProductCategoryFragment.ProductCategoryListener {

    private Context context;

    /**
     * Override the onCreate method
     * Check the string that is passed from the intent and use switch statement to determine the
     * fragment to load
     *
     * @param savedInstanceState bundle of the saved instance state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        //show home as up
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //get string extra from the intent
        String fragmentToOpen = getIntent().getStringExtra("FragmentToOpen");
        // The layout that holds R.id.content is set before any transaction puts a fragment into
        // that container.
        setContentView(R.layout.activity_load_fragment);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment;

        //use a switch statement to check which fragment to open using the string key passed from the intent
        switch (fragmentToOpen) {
            case "customersFragment":
                fragment = CustomerFragment.newInstance("display");
                fragmentTransaction.replace(R.id.content, fragment);
                fragmentTransaction.commit();
                break;
            case "productsFragment":
                fragment = ProductsFragment.newInstance("", "none");
                fragmentTransaction.replace(R.id.content, fragment);
                fragmentTransaction.commit();
                ((AppCompatActivity) context).getSupportActionBar().setTitle("My Products ");
                break;
            case "productsCategoryFragment":
                fragment = ProductCategoryFragment.newInstance();
                fragmentTransaction.replace(R.id.content, fragment);
                fragmentTransaction.commit();
                break;
        }


    }

    /**
     * The listener callbacks are empty, so selections made in the hosted fragments cause no change
     * in this activity.
     */
    @Override
    public void onProductSelected(Products product) {

    }

    @Override
    public void onProductDeselected(Products product) {

    }

    @Override
    public void onCustomerSelected(Customer customer) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes this activity and returns to whichever activity started it. The call
        // still falls through to the superclass.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
