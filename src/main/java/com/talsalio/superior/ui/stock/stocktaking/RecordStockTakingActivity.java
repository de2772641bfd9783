/*
 * Screen that pages between two fragments, incomplete items first and completed items second, with
 * tabs and an up button. onCreate wires the adapter into the ViewPager, then the TabLayout to that
 * pager, then the toolbar.
 */
package com.talsalio.superior.ui.stock.stocktaking;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talsalio.superior.R;

public class RecordStockTakingActivity extends AppCompatActivity {
    private Context context;

    /**
     * getPageTitle indexes this array directly, so it must hold at least tabCount entries.
     */
    CharSequence[] tabTitles = {"Incomplete", "Completed"};
    int tabCount = 2;
    StockTakingPagerAdapter adapter;
    ViewPager pager;

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Must follow setSupportActionBar, since the support action bar exists only after a
        // toolbar is set; a null title leaves the bar without text.
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_stock_taking);

        context = RecordStockTakingActivity.this;

        // The adapter works through the activity's own fragment manager, which keeps its page
        // fragments across configuration changes.
        adapter = new StockTakingPagerAdapter(getSupportFragmentManager(), tabTitles, tabCount);

        pager = findViewById(R.id.viewPager);
        pager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // The tabs take their labels from the adapter's page titles, so the adapter must be set on
        // the pager first.
        tabLayout.setupWithViewPager(pager);

        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here; every item, including that one, still goes to the
        // superclass.
        if (item.getItemId()== android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
