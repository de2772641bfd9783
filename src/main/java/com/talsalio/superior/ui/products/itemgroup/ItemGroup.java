/*
 * Lists item groups from the server so that one can be picked and returned to the screen that
 * started this one. onCreate wires the views, the search box and the add and retry buttons, then
 * calls loadGroups. GroupsCallback then sets the adapter and the empty-state views. Tapping a row
 * ends the activity with the chosen group in its result. Coming back from AddProductItemGroup with
 * RESULT_OK reloads the list.
 */
package com.talsalio.superior.ui.products.itemgroup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.Groups;
import com.talsalio.superior.models.GroupsResults;
import com.talsalio.superior.utils.TokenProvider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ItemGroup extends AppCompatActivity
{
   /**
    * Package-visible so GroupsCallback and the adapter can update these directly.
    */
   RecyclerView recyclerView;
    ProgressBar progressBar;
    /**
     * Shared by the add button and the menu item, so onActivityResult recognises a return from
     * either.
     */
    private int addRequestCode = 105;
    LinearLayout emptyLayout;
    TextView emptyMessageText;
    private EditText searchInput;
    ItemGroupAdapter adapter;
    Context context;
    private List<GroupsResults> groups = new ArrayList<>();
    Button btnAddItem, btnSync;

    private void loadGroups()
    {
        // Hides the panel left by an earlier empty or failed load before the new request goes out.
        emptyLayout.setVisibility(View.GONE);
        TokenProvider tp =new TokenProvider();
        String token = tp.getToken(context);
        SuperiorApi api = RetrofitProvider.getClient(context).create(SuperiorApi.class);
        Call<Groups> groupsCall = api.getProductGroups(token);
        groupsCall.enqueue(new GroupsCallback(this));
    }

    /**
     * The group travels under the extra key "ItemGroup", which the caller must read with that key.
     */
    public void returnSelectedGroup(GroupsResults group)
    {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ItemGroup",group);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
    public void showToast(String message){
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK reloads, which SaveGroupCallback sets after a successful save; backing
        // out leaves the list as it is.
        if (requestCode == addRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                loadGroups();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_category);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
       // Keeps the keyboard hidden on entry even though the search box can take focus.
       getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        context = this;
        ((AppCompatActivity) context).getSupportActionBar().setTitle("Item Groups");
        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progress_bar);
        emptyLayout = findViewById(R.id.show_no_item);
        searchInput=findViewById(R.id.search);
        emptyMessageText=findViewById(R.id.txtErrorMessage);
        btnAddItem=findViewById(R.id.btn_add_item);
        btnAddItem.setText("Add Item Group");
        btnAddItem.setOnClickListener(view -> startActivityForResult(new Intent(context,AddProductItemGroup.class),addRequestCode));
        // Hidden until GroupsCallback gets a successful but empty list.
        btnAddItem.setVisibility(View.GONE);
        btnSync=findViewById(R.id.btn_sync);
        btnSync.setText("Retry");
        btnSync.setOnClickListener(view -> {
            loadGroups();
        });
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayout.HORIZONTAL));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayout.VERTICAL));
        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayout.VERTICAL, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // This adapter over the empty groups list is not attached to the RecyclerView.
        // GroupsCallback replaces both this field and the attached adapter on each successful
        // load.
        adapter = new ItemGroupAdapter(groups,context,this);

        searchInput.addTextChangedListener(new SearchTextWatcher(ItemGroup.this));
        loadGroups();

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.additem, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        } else if (menuItem.getItemId() == R.id.action_additem) {
            startActivityForResult(new Intent(context,AddProductItemGroup.class),addRequestCode);
            // Returns false after starting the add screen, without passing the item to the
            // superclass.
            return false;
        }
        return super.onOptionsItemSelected(menuItem);
    }


}
