/*
 * Lists expense types from Local_Db so the user can pick one, and returns the pick to the caller.
 * onCreate binds the views, enables up navigation and calls loadExpenseTypes, which hides the
 * empty layout, shows the progress bar and observes the live query with ExpenseTypesObserver for
 * as long as this activity lives. selectExpenseType puts the chosen type in the result intent
 * under expense_type and finishes. The add menu item opens AddExpenseTypeFragment over the
 * content, and each getter throws UninitializedPropertyAccessException when its field is null.
 */
package com.talsalio.superior.ui.expenses;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.db.dao.ExpenseTypeDao;
import com.talsalio.superior.models.ExpenseTypes;

import kotlin.jvm.internal.Intrinsics;

public final class ExpenseTypeListActivity extends AppCompatActivity {
    public Context context;

    public Button addButton;

    public LinearLayout noExpenseTypeLayout;

    public ProgressBar progressBar;

    public RecyclerView recyclerView;

    /**
     * putExtra accepts the object only as Serializable or Parcelable, so ExpenseTypes is one of
     * those. RESULT_OK tells the caller a choice was made.
     */
    public final void selectExpenseType(ExpenseTypes expenseTypes) {
        Intrinsics.checkNotNullParameter(expenseTypes, "expenseType");
        Intent intent = new Intent();
        intent.putExtra("expense_type", expenseTypes);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_type_list);
        // context is this activity itself; getContext and loadExpenseTypes need it to be set here
        // first.
        this.context = this;
        setTitle("Select Expense Type");
        View listView = findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(listView, "findViewById(R.id.recyclerView)");
        this.recyclerView = (RecyclerView) listView;
        View addView = findViewById(R.id.btn_add_expense_item);
        Intrinsics.checkNotNullExpressionValue(addView, "findViewById(R.id.btn_add_expense_item)");
        this.addButton = (Button) addView;
        View emptyView = findViewById(R.id.lyt_no_expense_type);
        Intrinsics.checkNotNullExpressionValue(emptyView, "findViewById(R.id.lyt_no_expense_type)");
        this.noExpenseTypeLayout = (LinearLayout) emptyView;
        View progressView = findViewById(R.id.progress_bar);
        Intrinsics.checkNotNullExpressionValue(progressView, "findViewById(R.id.progress_bar)");
        this.progressBar = (ProgressBar) progressView;
        // Each null branch throws. loadExpenseTypes runs only after all the views it uses are
        // bound above, and a missing action bar throws NullPointerException.
        if (this.addButton != null) {
            this.addButton.setOnClickListener(new RetryClickListener(this));
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                loadExpenseTypes();
                if (this.context != null) {
                    Toast.makeText(this.context, "Kindly select and an Expense Type", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btn_add_expense");
            throw null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.additem, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The home arrow finishes without setting a result, so the caller receives
        // RESULT_CANCELED.
        if (menuItem.getItemId() == R.id.action_additem) {
            showAddExpenseTypeFragment();
        } else if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Adds the fragment on top of android.R.id.content instead of replacing it, so the list stays
     * underneath. The back stack entry lets Back remove the fragment again.
     */
    public final void showAddExpenseTypeFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        AddExpenseTypeFragment newInstance = AddExpenseTypeFragment.Companion.newInstance();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "fragmentManager.beginTransaction()");
        beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        beginTransaction.add(android.R.id.content, newInstance);
        beginTransaction.addToBackStack("expenseType");
        beginTransaction.commit();
    }

    public final Context getContext() {
        if (this.context != null) {
            return this.context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    /**
     * Null checks run in the order empty layout, progress bar, context, and the first missing one
     * throws with its name. The progress bar stays visible until other code hides it;
     * ExpenseTypesObserver receives this activity for that purpose.
     */
    public final void loadExpenseTypes() {
        if (this.noExpenseTypeLayout != null) {
            this.noExpenseTypeLayout.setVisibility(View.GONE);
            if (this.progressBar != null) {
                this.progressBar.setVisibility(View.VISIBLE);
                if (this.context != null) {
                    Local_Db instance = Local_Db.getInstance(this.context);
                    Intrinsics.checkNotNullExpressionValue(instance, "Local_Db.getInstance(context)");
                    ExpenseTypeDao expenseTypesDao = instance.getExpenseTypeDao();
                    Intrinsics.checkNotNullExpressionValue(expenseTypesDao, "Local_Db.getInstance(con…         .expenseTypesDao");
                    // With this activity as lifecycle owner, updates stop when the activity is
                    // destroyed.
                    expenseTypesDao.getAll().observe(this, new ExpenseTypesObserver(this));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("lyt_no_expense_type");
        throw null;
    }

    /**
     * Used by classes outside the activity to reach its views; throws instead of returning null.
     */
    public final LinearLayout getNoExpenseTypeLayout() {
        if (this.noExpenseTypeLayout != null) {
            return this.noExpenseTypeLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("lyt_no_expense_type");
        throw null;
    }

    public final ProgressBar getProgressBar() {
        if (this.progressBar != null) {
            return this.progressBar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        throw null;
    }

    public final RecyclerView getRecyclerView() {
        if (this.recyclerView != null) {
            return this.recyclerView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
    }
}
