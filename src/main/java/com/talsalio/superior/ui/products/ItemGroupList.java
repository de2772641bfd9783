/*
 * Activity that lists item groups fetched from the server and returns the one picked to the screen
 * that started it. onCreate wires the views, starts with an empty GroupsAdapter and reads the
 * user's token, and only then starts the fetch. The request callback and the search watcher each
 * receive this activity and can reach its views through the public fields and getters.
 * finishWithItemGroup ends the screen with RESULT_OK and the chosen group attached as an extra.
 */
package com.talsalio.superior.ui.products;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.GroupsResults;
import com.talsalio.superior.utils.TokenProvider;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ItemGroupList extends AppCompatActivity {
    /**
     * The selected group travels as the "ItemGroup" extra, so GroupsResults must be a type that an
     * Intent can carry.
     */
    public final void finishWithItemGroup(GroupsResults groupsResults) {
        Intent intent = new Intent();
        // The "ItemGroup" key must match what the caller reads.
        intent.putExtra("ItemGroup", groupsResults);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_group_list);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        setTitle("Item Groups");
        this.context = getApplicationContext();
        this.recyclerView = findViewById(R.id.recyclerView);
        this.search = findViewById(R.id.search);
        this.progressBar = findViewById(R.id.progressBar);
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // The list starts empty, and fetchItemGroups, called last in onCreate, is the step that
        // requests the data.
        List<GroupsResults> groups = CollectionsKt.emptyList();
        this.mAdapter = new GroupsAdapter(groups, this, getApplicationContext());
        TokenProvider tokenProvider = new TokenProvider();
        // The token must be read before fetchItemGroups runs, because the fetch sends it; fetching
        // earlier would send the empty default.
        this.userToken = tokenProvider.getToken(this.context);
        this.search.addTextChangedListener(new SearchTextWatcher(this));
        fetchItemGroups();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen without calling setResult, so the caller receives a
        // cancelled result and no group.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private String userToken = "";
    public RecyclerView recyclerView;
    public EditText search;
    public ProgressBar progressBar;
    public Context context;
    public GroupsAdapter mAdapter;

    public final void fetchItemGroups() {
        // enqueue runs the request asynchronously, and GroupsCallback gets this activity so it can
        // handle the reply.
        RetrofitProvider.getClient(this).create(SuperiorApi.class).getProductGroups(this.userToken).enqueue(new GroupsCallback(this));
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public final ProgressBar getProgressBar() {
        return this.progressBar;
    }

    public final GroupsAdapter getAdapter() {
        return this.mAdapter;
    }

}
