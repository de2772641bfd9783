/*
 * Lets a user create a new system user or edit an existing one, collecting name, phone, location
 * and two permission bitmasks, then sending the result to the server. onCreate binds the views and
 * listeners and, when the launching intent carries extras, switches to edit mode through
 * populateFields. Permissions are held as decimal strings in itemsPermissions and
 * reportsPermissions and are turned into checkboxes by showPermissionsDialog. The save menu action
 * runs saveUser, which validates the form and then calls either updateUser or createUser. Those
 * two methods show a blocking progress dialog and enqueue a Retrofit call whose result is handled
 * by a separate callback class.
 */
package com.talsalio.superior.ui.users

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.talsalio.superior.R
import com.talsalio.superior.api.RetrofitProvider
import com.talsalio.superior.api.SuperiorApi
import com.talsalio.superior.db.Local_Db
import com.talsalio.superior.models.Locations
import com.talsalio.superior.models.SystemUser
import com.talsalio.superior.models.SystemUserUpdate
import com.talsalio.superior.utils.BitFlags
import com.talsalio.superior.utils.BitMasks
import com.talsalio.superior.utils.Permission
import com.talsalio.superior.utils.ReportType
import com.talsalio.superior.utils.TokenProvider
import java.util.UUID

class AddUserActivity : AppCompatActivity() {
    lateinit var systemUser: SystemUser
    var enabled = true
    private var editMode = false
    /**
     * Decimal text of the item permission bitmask; it is parsed with toLong wherever it is used,
     * so it must always hold digits.
     */
    var itemsPermissions:String="0"
    /**
     * Decimal text of the report permission bitmask; it becomes the literal "null" when
     * populateFields gets a null report code, and readers check for that.
     */
    var reportsPermissions:String="0"
    lateinit var context:Context
    /**
     * Request code matched in onActivityResult to tell a location-pick result apart from other
     * results.
     */
    val requestCode = 105
    /**
     * Location currently chosen for the user; saveUser refuses to save while it is null.
     */
    var locations: Locations? = null
    lateinit var locationText: TextView
    lateinit var firstNameEdit: EditText
    lateinit var lastNameEdit: EditText
    lateinit var phoneEdit: EditText
    lateinit var userTypeGroup: RadioGroup
    lateinit  var userTypeTitle: TextView
    lateinit var viewPermissionButton:Button
    lateinit var progressDialog: ProgressDialog

    fun  showPermissionsDialog() {
        val permissionCodeList=Permission.values()

        val permissions=ReportType.values()
        //start dialog
        val dialog = Dialog(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.lyt_add_permissions)
        val laysItems = dialog.findViewById<LinearLayout>(R.id.lyt_add_items)
        val laysReports = dialog.findViewById<LinearLayout>(R.id.lyt_add_items_reports)
        val save = dialog.findViewById<Button>(R.id.btn_save)
        val txtTitle = dialog.findViewById<TextView>(R.id.txt_title)
        txtTitle.text = "Assign User Permission"

        val bt_close = dialog.findViewById<ImageButton>(R.id.bt_close)
        bt_close.setOnClickListener(DismissDialogClickListener(dialog))

        // Each array has one more slot than there are enum values, so its last element stays null.
        val checkItemsPermissions=Array<CheckBox?>(permissionCodeList.size+1){null}
        val checkReportsPermissions=Array<CheckBox?>(permissions.size+1){null}

        var count=0
        for(c in permissionCodeList){
            checkItemsPermissions[count]=CheckBox(this)
            checkItemsPermissions[count]!!.text=permissionCodeList[count].name
            // A mask of zero or less skips the bit test and leaves every box unchecked.
            if(itemsPermissions.toLong()>0L) {
                if (
                    BitFlags.hasFlag(itemsPermissions.toLong(),permissionCodeList[count].value!!)
                ){
                    checkItemsPermissions[count]!!.isChecked=true
                }
            }
            laysItems.addView(checkItemsPermissions[count])
            count++
        }
        count=0
        //this is for reports permissions
        for(p in permissions){
            checkReportsPermissions[count]=CheckBox(this)
            checkReportsPermissions[count]!!.text=permissions[count].name
            // The "null" text comes from populateFields converting a null report code; it is
            // skipped because toLong would throw on it.
            if(reportsPermissions!="null") {
                if (reportsPermissions.toLong() > 0L) {
                    if (BitMasks.hasFlag(reportsPermissions.toLong(), permissions[count].value!!)) {
                        checkReportsPermissions[count]!!.isChecked = true
                    }
                }
            }
            laysReports.addView(checkReportsPermissions[count])
            count++
        }

        // Only the first checkbox of each list gets a change listener; the other boxes change only
        // through user taps and whatever that listener does.
        checkItemsPermissions[0]!!.setOnCheckedChangeListener(PermissionCheckBoxListener(checkItemsPermissions,permissionCodeList))

        checkReportsPermissions[0]!!.setOnCheckedChangeListener(ReportPermissionCheckBoxListener(checkReportsPermissions,permissions,checkItemsPermissions)
            )



        var permissionCodes= mutableListOf<String>()
        var checkedPermissions= mutableListOf<String>()

        var reportCodes= mutableListOf<String>()
        var reportPermissions= mutableListOf<String>()

        // Ints are passed by value, so the save listener gets its own copies of these zero counts;
        // the lists, in contrast, are shared references.
        var checkedItemsCount=0
        var checkedReportsCount=0


        //this saves the permissions
        save.setOnClickListener(
            SavePermissionsClickListener(
                this,
                permissionCodeList,
                checkItemsPermissions,
                checkedItemsCount,
                checkedPermissions,
                permissionCodes,
                permissions,
                checkReportsPermissions,
                checkedReportsCount,
                reportPermissions,
                reportCodes,
                dialog
            )
        )


        dialog.show()
    }



    /**
     * Checks run in order and stop at the first failure, so only one field shows an error at a
     * time; for example, a 9-digit phone with filled names sets the phone error and never reaches
     * the location check.
     */
    fun saveUser(){
        //validate the user
        if(firstNameEdit.text.toString().isNotEmpty()){
            if(lastNameEdit.text.toString().isNotEmpty()){
                // Any text of 10 or more characters passes; the characters themselves are not
                // checked.
                if (phoneEdit.text.toString().isNotEmpty()&&phoneEdit.text.toString().length>=10) {
                    if (locations != null) {

                        // In edit mode the stored id and password digest are reused, so an update
                        // never changes the password.
                        if(editMode){
                            //code to update user
                            updateUser(
                                SystemUserUpdate(
                                    systemUser.id.toInt(),
                                    phoneEdit.text.toString(),
                                    firstNameEdit.text.toString(),
                                    lastNameEdit.text.toString(),
                                    systemUser.passwordDigest,
                                    locations!!.id,
                                    itemsPermissions.toLong(),
                                    if (reportsPermissions != "null") reportsPermissions.toLong() else 0L
                                )
                            )
                        }else {
                            //code to create user; the first password is random, and the user
                            // sets their own through "Forgot password"
                            createUser(
                                SystemUser(
                                    "", phoneEdit.text.toString(),
                                    firstNameEdit.text.toString(),
                                    lastNameEdit.text.toString(),
                                    UUID.randomUUID().toString(), locations!!.id,
                                    itemsPermissions, reportsPermissions.toLong()
                                )
                            )
                        }

                    }else{
                        Toast.makeText(this,"Select User Locaton",Toast.LENGTH_SHORT).show()
                    }

                }else{
                    phoneEdit.error="Provide a valid user Phone Number"
                }

            }else{
                lastNameEdit.error="Provide User Last Name"
            }

        }else{
            firstNameEdit.error="Provide User First Name"
        }



    }

    /**
     * progressDialog is created in onCreate, so this must not run before onCreate; the dialog is
     * not cancelable, so the screen stays blocked until something dismisses it.
     */
    fun createUser(user: SystemUser) {

        progressDialog.isIndeterminate = true
        progressDialog.setCancelable(false)
        progressDialog.setMessage("Creating ${firstNameEdit.text} ${lastNameEdit.text}.Kindly wait ...")
        progressDialog.show()

        // The call passes the saved token, the user and the "v1" string; the outcome is handled by
        // CreateUserCallback, which is given this activity and the user.
        RetrofitProvider.getClient(this)
            .create(SuperiorApi::class.java)
            .createUser(TokenProvider().getToken(this), user, "v1")
            .enqueue(CreateUserCallback(this, user))

    }

    /**
     * Same flow as createUser, but the update also passes the user id as a string next to "v1",
     * and UpdateUserCallback handles the reply.
     */
    fun updateUser(user: SystemUserUpdate) {

        progressDialog.isIndeterminate = true
        progressDialog.setCancelable(false)
        progressDialog.setMessage("Updating ${firstNameEdit.text} ${lastNameEdit.text}.Kindly wait ...")
        progressDialog.show()

        Log.e("User being updated ", user.toString())

        RetrofitProvider.getClient(this)
            .create(SuperiorApi::class.java)
            .updateUser(TokenProvider().getToken(this), user, "v1",user.id.toString())
            .enqueue(UpdateUserCallback(this, user))

    }


    /**
     * Hidden in edit mode, because there the location comes from loadLocation and not from a user
     * choice.
     */
    lateinit var chooseLocationButton:Button
    /**
     * Watches the stored location with this id as LiveData bound to the activity lifecycle, so
     * LocationObserver can fire again whenever that record changes while the screen is active.
     */
    fun loadLocation(locationId:String){
        val localDb=Local_Db.getInstance(this)

        localDb!!
            .getLocationDao().findLiveById(locationId)
            .observe(this, LocationObserver<Any>(this))

    }


    /**
     * Needs the views bound in onCreate first; setting editMode here is what makes saveUser take
     * the update path.
     */
    fun populateFields(user: SystemUser){

        editMode=true
        firstNameEdit.setText(user.firstName)
        lastNameEdit.setText(user.lastName)
        phoneEdit.setText(user.phoneNumber)
        userTypeTitle.text = "USER PERMISSIONS"
        userTypeGroup.visibility = View.GONE
        //set permissions
        itemsPermissions = user.authorizationCode

        // A null report code becomes the string "null", which showPermissionsDialog and saveUser
        // treat as no report permissions.
        reportsPermissions =user.reportsAuthorizationCode.toString()

        // The permissions button is shown only here, so it becomes visible in edit mode.
        viewPermissionButton.visibility = View.VISIBLE

        loadLocation(user.locId)
    }

    /**
     * Results are ignored unless both the request code and RESULT_OK match; the "Location" extra
     * then becomes the selected location and updates the label and button text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Check which request we're responding to
        if (requestCode == this.requestCode) {
            // Make sure the request was successful
            if (resultCode == AppCompatActivity.RESULT_OK) {

                // Assumes a successful result always carries data; a null intent here would throw.
                locations = data!!.getParcelableExtra<Locations>("Location")
                if(locations!=null){

                    locationText.text=locations!!.name

                    chooseLocationButton.text="Change Location"

                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_user)
        context=this
        title="Add System User"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val intent=intent
        val extras=intent.extras
           locationText=findViewById(R.id.location)
           firstNameEdit=findViewById(R.id.first_name)
           lastNameEdit=findViewById(R.id.last_name)
           phoneEdit=findViewById(R.id.phone)
           userTypeGroup=findViewById(R.id.user_type)
           userTypeTitle = findViewById(R.id.user_type_title)
           viewPermissionButton=findViewById(R.id.btn_view_permission)


        // The user-type group is hidden in edit mode, so this listener matters only when creating
        // a user.
        userTypeGroup.setOnCheckedChangeListener(
            PermissionTypeListener(this)
        )

        chooseLocationButton=findViewById(R.id.btn_choose_location)
        chooseLocationButton.setOnClickListener(OpenLocationsClickListener(this))

        viewPermissionButton.setOnClickListener(
            ShowPermissionsClickListener(this)
        )
        // This button opens a dialog through ShowDialogClickListener, while the menu save action
        // calls saveUser directly.
        findViewById<Button>(R.id.add_user).setOnClickListener(ShowDialogClickListener(this))

       //create progress dialog
        progressDialog= ProgressDialog(context,R.style.Theme_AppCompat_DayNight_Dialog_Alert)

        //user is being edited
        if(extras!=null){
            // Any non-null extras bundle starts edit mode, and the "user" entry must then be a
            // SystemUser, or the non-null cast throws.
            systemUser=extras.get("user") as SystemUser
            title="Edit System User ${systemUser.firstName}"
            populateFields(systemUser)
            Log.e("User ","The User = $systemUser")
            // The location picker is hidden because the location is loaded from the stored user
            // record.
            chooseLocationButton.visibility=View.GONE

            val textLocationLabel = findViewById<TextView>(R.id.txt_locatin_label)
            textLocationLabel.text = getString(R.string.assigned_location_label)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save,menu)
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen, and the save item runs validation and saving; both still
        // fall through to the superclass handler.
        if(item.itemId==android.R.id.home){
            finish()
        }else if(item.itemId == R.id.action_save) {
            saveUser()
        }
        return super.onOptionsItemSelected(item)
    }


}
