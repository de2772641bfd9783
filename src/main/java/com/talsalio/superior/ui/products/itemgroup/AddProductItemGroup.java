/*
 * Collects a new item group's name, prices, minimum stock, category and unit, then posts it to the
 * server. onCreate reads the auth token and wires the category and unit labels to picker screens
 * started for a result. It also starts the category fetch, whose list CategoriesCallback fills.
 * onActivityResult writes each picked name into its label and keeps each picked unit. On save,
 * saveItemGroup validates the fields and maps the label texts back to ids through the stored
 * category and unit lists. It then shows a blocking progress dialog and hands the request to
 * SaveGroupCallback, which dismisses it.
 */
package com.talsalio.superior.ui.products.itemgroup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.talsalio.superior.R;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.models.Categories;
import com.talsalio.superior.models.GroupsResults;
import com.talsalio.superior.models.UnitResults;
import com.talsalio.superior.ui.products.category.ProductCategory;
import com.talsalio.superior.ui.products.units.ItemUnits;
import com.talsalio.superior.utils.TokenProvider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AddProductItemGroup extends AppCompatActivity
{
    private TextView categoryView, unitView;
    private String token;
    /**
     * Package-visible so SaveGroupCallback can read the typed name for its success toast.
     */
    EditText nameInput;
    private EditText buyingPriceInput, retailPriceInput, wholeSalePriceInput, minRequiredInput;
    private Context con;
    /**
     * Package-visible so SaveGroupCallback can dismiss it on every outcome of the save request.
     */
    ProgressDialog pDialog;
    /**
     * Filled by CategoriesCallback from the server response. saveItemGroup looks up the category
     * id here by label, so a save made before the fetch returns finds no id and sends null.
     */
    List<Categories> categories = new ArrayList<>();
    /**
     * saveItemGroup matches the unit label against this list, which holds the units picked here;
     * while it is empty, no unit id is found and null is sent.
     */
    private List<UnitResults> units = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product_item_group);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        con=this;
        TokenProvider tp=new com.talsalio.superior.utils.TokenProvider();
        // This token is used only for the category fetch; saveItemGroup asks a new TokenProvider
        // again when it saves.
        token=tp.getToken(con);
        setTitle("Add New Item Group");
        nameInput=findViewById(R.id.name);
        buyingPriceInput=findViewById(R.id.purchase_price);
        retailPriceInput=findViewById(R.id.retail_price);
        wholeSalePriceInput=findViewById(R.id.wholesale_price);
        minRequiredInput=findViewById(R.id.min_required);
        categoryView=findViewById(R.id.selectCategory);
        unitView=findViewById(R.id.selectUnits);
        // Request codes 210 and 205 are matched in onActivityResult, so changing either here needs
        // the same change there.
        categoryView.setOnClickListener(view -> startActivityForResult(new Intent(con, ProductCategory.class), 210));
        unitView.setOnClickListener(view -> startActivityForResult(new Intent(con, ItemUnits.class), 205));


        // Created before the save listener is set, so saveItemGroup always has a dialog to show.
        pDialog= new ProgressDialog(this, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        loadCategories();
        setupViews();

        LinearLayout saveBtn = findViewById(R.id.saveItemGroup);
        saveBtn.setOnClickListener(new SaveClickListener(this));

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
          finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    // 205 returns from the unit picker, 210 from the category picker
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        if(requestCode==205){
            if(resultCode==RESULT_OK){
                UnitResults selectedUnit=data.getParcelableExtra("ItemUnit");
              if(selectedUnit==null){
                  return;
              }
              // Units accumulate, so picking twice keeps both, and saveItemGroup's lookup takes
              // the last one whose name the label contains.
              units.add(selectedUnit);
              unitView.setText(selectedUnit.getUnit());
            }
            return;
        }
       else if(requestCode==210){
           Log.e("Result", "Category: " );
            if(resultCode != RESULT_OK){
                return;
            }
            Categories category =data.getParcelableExtra("ItemCategory");

             if(category==null){
                 return;
             }
             else{
               // Unlike a unit, the picked category object is not kept; only its name goes into
               // the label, and the id is found later in categories.
               CharSequence name=category.getName();
               categoryView.setText(name);
             }
        }
    }
    void showToast(String message){
        Toast.makeText(con,message,Toast.LENGTH_SHORT).show();
    }
    public void showSnackbar(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    public void loadCategories()
    {
        // The placeholder entry goes first; CategoriesCallback appends each fetched name after it
        // once the response arrives.
        List<CharSequence> cat=new ArrayList<>();
        cat.add("Select Category");
        SuperiorApi api = RetrofitProvider.getClient(con).create(SuperiorApi.class);
        Call<List<Categories>> groupsCall = api.getCategoriesList(token);
        // enqueue runs asynchronously, so when the next lines run, cat still holds only the
        // placeholder.
        groupsCall.enqueue( new CategoriesCallback(this,cat));

        ArrayAdapter aa = new ArrayAdapter(con,android.R.layout.simple_spinner_item, cat);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    }

public void setupViews(){
}

public void saveItemGroup()
{
    // Checks stop at the first failure, so only one error shows per tap. For example, an empty
    // name and an empty price flag just the name.
    if (nameInput.getText().toString().isEmpty()) {
        nameInput.setError("Provide Product Name");
    } else if (buyingPriceInput.getText().toString().isEmpty()) {
        buyingPriceInput.setError("Provide Buying Price");

    } else if (retailPriceInput.getText().toString().isEmpty()) {
        retailPriceInput.setError("Provide retail price");

    } else if (wholeSalePriceInput.getText().toString().isEmpty()) {
        wholeSalePriceInput.setError("Provide wholesale price");

    } else if(categoryView.getText().toString().contains("Select")){
        showToast("Select Product Category");
    }
    else if (unitView.getText().toString().contains("Select")) {
        showToast("Select Product Unit");

    } else {
        String catSels=null;
        // Matching is by exact name, so a label "Dairy Products" matches only "Dairy Products",
        // not "Dairy". No match leaves null.
        for (int i = 0; i < categories.size(); i++){
            if(categoryView.getText().toString().equals(categories.get(i).getName())){
                catSels= categories.get(i).getId();
            }
        }
        String unitCheck=null;
        // Unlike the exact category match, a unit matches when the label merely contains its name,
        // and the last match in units wins. For example, the label "Box of 10" matches a unit
        // named "Box".
        for (int i = 0; i < units.size(); i++){

            if(unitView.getText().toString().contains(units.get(i).getUnit())){
                // Appending "" turns the id into a String, whatever its type.
                unitCheck=units.get(i).getId()+"";
            }
        }

        String parentItem=null;
        Log.e("Product Group Id", "=: "+parentItem);
        // A blank minimum becomes 0. Non-numeric text throws NumberFormatException here, because
        // this field is not checked above.
        int minRequired = minRequiredInput.getText().toString().isEmpty() ? 0 : Integer.parseInt(minRequiredInput.getText().toString());

        pDialog.setMessage("Saving "+nameInput.getText().toString());
        // Not cancelable, so the dialog stays up while the request runs; SaveGroupCallback
        // dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();
        SuperiorApi api = RetrofitProvider.getClient(con).create(SuperiorApi.class);
        // Prices go as the raw typed text, and the minimum is turned back into a string.
        Call<GroupsResults> groupsCalls = api.saveGroups(new TokenProvider().getToken(con), new GroupsResults(1, nameInput.getText().toString(),
                catSels , unitCheck , buyingPriceInput.getText().toString(), retailPriceInput.getText().toString(), wholeSalePriceInput.getText().toString(), minRequired + ""),"v1");
        groupsCalls.enqueue(new SaveGroupCallback(this));


    }

}

}
