/*
 * Activity titled Offline Sales that observes receipts with synch status false from the local
 * database, passing each update to UnsyncSalesObserver. loadUnsyncedSales runs UnsyncTotalsTask on
 * an io thread with shared lists and a total slot. It then signals UnsyncSalesRecyclerObserver on
 * the main thread with the same sales list.
 */
package com.talsalio.superior.ui.other;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Receipts;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class UnsyncSalesActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    Context context;
    TextView unavailableText;


    /**
     * Method to load the sales to be displayed on the recycler view
     *
     * @param salesList list of receipts
     */
    public void loadUnsyncedSales(List<Receipts> salesList) {

        // These lists are shared by reference with the task and the observer, so whatever the task
        // adds on the io thread is what the observer sees after completion.
        ArrayList salesModelList = new ArrayList<>();
        ArrayList accountNames = new ArrayList<>();
        // The one-element array gives the task a float slot it can write, since a local float
        // cannot be changed from another object.
        float[] total = {0f};
        Local_Db local_db = Local_Db.getInstance(this.context);

        // Work runs on an io thread and completion is delivered on the main thread, where views
        // may be touched.
        io.reactivex.Completable.fromAction(new UnsyncTotalsTask(this, salesList, local_db, salesModelList, total, accountNames))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UnsyncSalesRecyclerObserver(this, salesModelList));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unsync_sales);
        this.getSupportActionBar().setTitle("Offline Sales");
        //show home as up
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        unavailableText = (TextView) findViewById(R.id.txtUnavailable);

        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // context must be set before loadUnsyncedSales runs, because that method fetches Local_Db
        // with it.
        this.context = this;
        // With this activity as lifecycle owner, updates arrive only while it is started and stop
        // when it is destroyed.
        Local_Db.getInstance(this)
                .getReceiptDao().observeReceiptsBySynchStatus(false)
                .observe(UnsyncSalesActivity.this,new UnsyncSalesObserver(this));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity, and the superclass still receives the item.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

}
