/*
 * Lists users for the business and, when started with a purpose containing "getUser", lets the
 * caller pick one. onCreate binds the views, sets the action bar title from the stored business
 * names, wires the retry and add-user buttons, starts observing locations in the local database
 * and requests users. loadUsers shows the progress bar, hides the empty and error layouts, then
 * enqueues the request with the stored token, leaving UserFetchCallback to update the screen.
 * returnSelectedUser hands a chosen user back as the activity result.
 */
package com.talsalio.superior.ui.users

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsalio.superior.R
import com.talsalio.superior.api.RetrofitProvider
import com.talsalio.superior.api.SuperiorApi
import com.talsalio.superior.db.Local_Db
import com.talsalio.superior.models.Locations
import com.talsalio.superior.models.SystemUser
import com.talsalio.superior.utils.Prefs
import com.talsalio.superior.utils.TokenProvider
import java.util.Locale

class ListUsersActivity : AppCompatActivity() {
    lateinit var context: Context
    lateinit var showNoUser: LinearLayout
    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var lytError: LinearLayout
    lateinit var errorText: TextView
    lateinit var btnRetry: Button

    var purpose = "view"
        private set
    val locations: List<Locations> = ArrayList<Locations>()
    /**
     * Sets RESULT_OK with the user under the "user" extra and closes, so it only reaches a caller
     * that started this activity for a result.
     */
    fun returnSelectedUser(user: SystemUser) {
        // Prepare the result intent
        val intent = Intent()
        intent.putExtra("user", user)
        // Use a key to identify the user

        // Set the result and finish the current activity
        setResult(RESULT_OK, intent)
        Log.e("User Result", "returned user: $user")
        finish()
    }
    fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_users)
        context = this
        // A missing extra becomes the string "null", which never contains "getUser", so the title
        // falls to the business-name branch.
        purpose = (intent.getStringExtra("purpose") as String?).toString()
        showNoUser = findViewById(R.id.show_no_user)
        errorText = findViewById(R.id.txtErrorText)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        progressBar = findViewById(R.id.progressBar)
        this.lytError = findViewById(R.id.lytError)

        // Add back button
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        var businessName = Prefs.getBusinessName(context)

        try {
            // Capitalises only the first letter, so "acme shop" becomes "Acme shop"; an empty name
            // makes substring(0, 1) throw, and the catch then sets the fallback title.
            businessName = businessName.substring(0, 1).uppercase(Locale.getDefault()) + businessName.substring(1)
                .lowercase(
                    Locale.getDefault()
                )
            if (purpose.contains("getUser")) {
                (context as AppCompatActivity).supportActionBar!!.title =
                    "Select a user"
            } else {
                (context as AppCompatActivity).supportActionBar!!.title =
                    (if (Prefs.getBusinessFullName(context).length == 0) "$businessName POS" else Prefs.getBusinessFullName(
                        context
                    ) + " Users")
            }
        } catch (e: Exception) {
            (context as AppCompatActivity).supportActionBar!!.title =
                "ACME Users"
        }

        btnRetry = findViewById(R.id.btn_retry)
        btnRetry.setOnClickListener(RetryClickListener(this))
        val buttonAddUser = findViewById<Button>(R.id.btn_add_user)
        buttonAddUser.setOnClickListener(AddUserClickListener(this))

        // LiveData delivers location changes only while this activity's lifecycle is active,
        // separately from the user request.
        observeLocations()
        loadUsers()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate menu
        menuInflater.inflate(R.menu.additem, menu)
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_additem) {
            val intent = Intent(this, AddUserActivity::class.java)
            startActivity(intent)
        }else if(item.itemId == android.R.id.home){
            finish()
        }

        // The home case has already called finish but still passes the item on to the superclass.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs after onCreate, so on first start the users are requested twice;
        // later it refreshes the list on return from AddUserActivity.
        loadUsers()
    }


    fun loadUsers() {
        progressBar.visibility = View.VISIBLE

        showNoUser.visibility = View.GONE

        lytError.visibility = View.GONE

        val api = RetrofitProvider.getClient(this).create(SuperiorApi::class.java)
        api.getUsers(TokenProvider().getToken(this))
            .enqueue(UserFetchCallback(this))
    }
    fun observeLocations() {
        val db = Local_Db.getInstance(this)
        val dao = db.getLocationDao()
        dao.getAll().observe(this,LocationsListObserver<Any>(this))
    }
}
