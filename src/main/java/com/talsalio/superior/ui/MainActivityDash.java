/*
 * Runs the main dashboard screen: a navigation drawer, a toolbar menu with badge icons, and a
 * content area that starts with SalesFragment and is swapped for other fragments or left for other
 * activities. The many fragment callback interfaces let hosted fragments ask the activity to
 * navigate, for example picking a customer pops the customer list and choosing a sales item opens
 * the return modal. Syncing goes startSync, then syncIfNeeded, then syncData, sharing the
 * syncDialog and context fields along the way. The toolbar badges read the unsyncCount and
 * notificationCount fields and need the menu saved in onCreateOptionsMenu. A Firebase Remote
 * Config fetch started in onCreate feeds the version check and the stored base URL.
 */
package com.talsalio.superior.ui;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.tasks.Task;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.talsalio.superior.R;
import com.talsalio.superior.StartActivity;
import com.talsalio.superior.api.RetrofitProvider;
import com.talsalio.superior.api.SuperiorApi;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Customer;
import com.talsalio.superior.models.ExpenseTypes;
import com.talsalio.superior.models.Products;
import com.talsalio.superior.models.SalesItems;
import com.talsalio.superior.models.Stockslocation;
import com.talsalio.superior.ui.auth.LoadWebActivity;
import com.talsalio.superior.ui.cashdrawer.CashDrawerActivity;
import com.talsalio.superior.ui.common.UiMarker;
import com.talsalio.superior.ui.credit.DebtorsListActivity;
import com.talsalio.superior.ui.credit.SettlementMarker;
import com.talsalio.superior.ui.customer.CustomerFragment;
import com.talsalio.superior.ui.expenses.ExpenseActivity;
import com.talsalio.superior.ui.notifications.NotificationActivity;
import com.talsalio.superior.ui.notifications.NotificationsGroupActivity;
import com.talsalio.superior.ui.orders.OrdersListActivity;
import com.talsalio.superior.ui.other.AlertActivity;
import com.talsalio.superior.ui.other.BadgeCountDrawable;
import com.talsalio.superior.ui.other.Manage;
import com.talsalio.superior.ui.other.UnsyncSalesActivity;
import com.talsalio.superior.ui.products.AddProduct;
import com.talsalio.superior.ui.products.ProductsFragment;
import com.talsalio.superior.ui.purchases.PurchasesListActivity;
import com.talsalio.superior.ui.reports.BusinessInsightsFragment;
import com.talsalio.superior.ui.reports.ReportsActivity;
import com.talsalio.superior.ui.returns.AllReceiptsFragment;
import com.talsalio.superior.ui.returns.ReturnModalFragment;
import com.talsalio.superior.ui.returns.ReturnSearchFragment;
import com.talsalio.superior.ui.returns.ReturnsMarker;
import com.talsalio.superior.ui.sales.AllSalesActivity;
import com.talsalio.superior.ui.sales.EditSaleFragment;
import com.talsalio.superior.ui.sales.SalesSummaryFragment;
import com.talsalio.superior.ui.stock.StockActionListener;
import com.talsalio.superior.ui.stock.StockActionsHandler;
import com.talsalio.superior.utils.Marker;
import com.talsalio.superior.utils.NetworkUtils;
import com.talsalio.superior.utils.Prefs;
import com.talsalio.superior.utils.SyncManager3;

import io.fabric.sdk.android.Fabric;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainActivityDash extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        UiMarker,
        ProductsFragment.ProductSelectionListener, SalesSummaryFragment.SummaryListener, ReturnsMarker, ReturnModalFragment.ReturnModalListener,
        StockActionListener, CustomerFragment.OnCustomerSelectedListener,
        SettlementMarker, EditSaleFragment.BottomModalListener, BusinessInsightsFragment.OnFragmentInteractionListener, ReturnSearchFragment.SalesItemSelectListener,
        Marker, StockActionsHandler, SalesFragment.OnSalesInteractionListener,
        AllReceiptsFragment.OnFragmentInteractionListener {
    /**
     * Set to this in onCreate but replaced by whatever context startSync receives, so later
     * Toasts, intents and database lookups use the most recent one passed in.
     */
    Context context;
    /**
     * Saved by onCreateOptionsMenu; both badge updaters read items from it, so they only work once
     * the options menu has been created.
     */
    private Menu menu;
    /**
     * One progress dialog shared by onCreate, startSync, syncIfNeeded and syncServerData;
     * startSync replaces it with a new instance each time it runs.
     */
    private ProgressDialog syncDialog;
    /**
     * Holds the last value read by getVersionCode, which returns it unchanged (0 at first) when
     * the package lookup fails.
     */
    private int versionCode;
    com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
    /**
     * Counts shown in the two toolbar badges; onPrepareOptionsMenu draws whatever values these
     * hold at that moment.
     */
    int unsyncCount, notificationCount;
    SimpleDateFormat dateTimeFormat, dateFormat;
    AlarmManager alarmManager;
    PendingIntent restartIntent;
    /**
     * Bound to the looper of the thread that builds the activity, which for an activity is the
     * main thread.
     */
    Handler handler = new DashboardHandler(this, Looper.myLooper());
    public Customer selectedCustomer;
    private Dialog dialog;
    /**
     * Request code that onActivityResult checks before it treats the returned data as a token.
     */
    private int unitRequestCode = 105;
    ArrayList<String> stringItems = new ArrayList<>();
    ArrayList<ExpenseTypes> expenseTypes = new ArrayList<>();
    ArrayList<Stockslocation> stockLocations = new ArrayList<>();
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    private void observeSyncState() {
        // The activity is its own LifecycleOwner here, so the product observer stops when the
        // activity is destroyed; context must already be set, which onCreate does before calling
        // this.
        Local_Db.getInstance(context).getProductDao().observeAllProducts().observe(
                    (LifecycleOwner) context,
                    new EmptyProductsObserver(this)
            );
    }

    /**
     * Registers defaults before the fetch so getString still has values if the fetch fails or has
     * not finished.
     */
    public void initRemoteConfig() {
        Log.e("FireBase", "initRemoteConfig: ");
        remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder remoteConfigSettings = new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder();

        // Turning developer mode on here is what makes fetchRemoteConfig choose the 60 second
        // cache instead of 3600.
        remoteConfigSettings.setDeveloperModeEnabled(true);
        com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings configSettings = remoteConfigSettings.build();

        remoteConfig.setConfigSettings(configSettings);
        Map<String, Object> defaultMap = new HashMap<>();
        // The default version code is the installed one, so with no fetched value checkAppVersion
        // compares equal numbers (for example 12 < 12 is false) and shows no update dialog.
        defaultMap.put("versioncode", "" + getVersionCode());
        defaultMap.put("base_url", "shop.example/");

        remoteConfig.setDefaults(defaultMap);

        fetchRemoteConfig();
    }

    private void fetchRemoteConfig() {
        Log.e("Firebase", "fetchRemoteConfigValues");

        // Cache age in seconds: a fetch within this window reuses cached values; because
        // initRemoteConfig enables developer mode, the value used is 60.
        long cacheExpiration = 3600;
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 60;
        }

        Task<Void> task = remoteConfig.fetch(cacheExpiration);
        // Both listeners are tied to this activity, so the Tasks API removes them when the
        // activity stops; the complete listener runs on success and on failure.
        task.addOnFailureListener(MainActivityDash.this, new RemoteConfigFailureListener(this));

        task.addOnCompleteListener(MainActivityDash.this, new RemoteConfigCompleteListener(this));

    }

    private void showDashboardFragment() {
        BusinessInsightsFragment dashboardFragment =
                BusinessInsightsFragment.newInstance();
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        // Added to the back stack under "dashboard", so Back returns to the fragment that was in
        // R.id.content before.
        ft.addToBackStack("dashboard");
        ft.replace(R.id.content, dashboardFragment);
        ft.commit();
    }

    private void refreshSyncCounts() {
        // The count query runs on the io scheduler and the result is delivered on the main thread,
        // where UnsyncedCountObserver may touch views.
        io.reactivex.Observable.create(new UnsyncedReceiptsSource(this)).observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(
                io.reactivex.schedulers.Schedulers.io()).subscribe(new UnsyncedCountObserver(this));
    }

    private void showAppUpdateDialog() {
        Log.e("Update Dialog", "showAppUpdateDialog: ");
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);
        // Not cancelable, so the dialog closes only through the accept or decline buttons.
        dialog.setCancelable(false);

        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Starts from the dialog window's current attributes so only width and height change.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView content = (TextView) dialog.findViewById(R.id.tv_content);
        // Lets links inside the update text be tapped.
        content.setMovementMethod(LinkMovementMethod.getInstance());

        Button accept = (Button) dialog.findViewById(R.id.bt_accept);
        accept.setOnClickListener(new UpdateAcceptListener(this));

        Button decline = (Button) dialog.findViewById(R.id.bt_decline);
        // Decline is wired to FinishClickListener rather than just dismissing.
        decline.setOnClickListener(new FinishClickListener(this));

        dialog.show();
        // Attributes are applied after show(), once the dialog window is laid out, so the
        // full-width size takes effect.
        dialog.getWindow().setAttributes(lp);

    }

    private void showSnackbar(String message) {
        Snackbar.make(
                        findViewById(android.R.id.content),
                        message,
                        Snackbar.LENGTH_LONG)
                .show();
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void openDebtorsList() {
        Intent intent = new Intent(context, DebtorsListActivity.class);
        startActivity(intent);
    }

    public void openReturns() {
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Tagged "returns" on the back stack, the same tag onFragmentInteraction uses for the
        // receipt search fragment.
        ft.replace(R.id.content, AllReceiptsFragment.newInstance());
        ft.addToBackStack("returns");
        ft.commit();
    }

    public void checkAppVersion() {


        // Both values come from the last activated config, or from the defaults set in
        // initRemoteConfig.
        String stringVersionCode = remoteConfig.getString("versioncode");
        String baseUrl=remoteConfig.getString("base_url");

        // Integer.parseInt throws NumberFormatException if the fetched string is not a whole
        // number; with value "15" and an installed code of 12 the update dialog is shown.
        if (getVersionCode() < Integer.parseInt(stringVersionCode))
            showAppUpdateDialog();
        // The base URL is stored whether or not an update is offered.
        Prefs.setBaseUrl(context,baseUrl);

    }

    void syncData(Context context) {

        // Settings loading runs on its own thread while the Completable below runs on the io
        // scheduler, so the two can overlap.
        new SettingsLoaderThread(this, context).start();

        // DashboardAction runs off the main thread; DashboardSubscriber gets its completion or
        // error on the main thread.
        io.reactivex.Completable.fromAction(new DashboardAction(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DashboardSubscriber(this));

    }

    public void updateGroupBadge(Context context, String count) {
        // Throws if called before onCreateOptionsMenu has stored the menu, or if the menu icon is
        // not a LayerDrawable.
        LayerDrawable icon = (LayerDrawable) menu.findItem(R.id.ic_group).getIcon();

        // Update LayerDrawable's BadgeDrawable
        Drawable reuse = icon.findDrawableByLayerId(R.id.ic_group_count);
        BadgeCountDrawable badge;
        // Reuses an existing badge layer so repeated calls update one drawable instead of stacking
        // new ones.
        if (reuse != null && reuse instanceof BadgeCountDrawable) {
            badge = (BadgeCountDrawable) reuse;
        } else {
            badge = new BadgeCountDrawable(context);
        }
        badge.setCount(count);
        // mutate() gives this icon its own drawable state, so changing a layer does not alter
        // other users of the same resource drawable.
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_group_count, badge);

    }

    @Override
    public void onCustomerSelected(Customer customer) {
        this.selectedCustomer = customer;
        // Inclusive pop removes the "customers" entry pushed by openCustomers and anything above
        // it, returning to the screen that opened the list.
        getSupportFragmentManager().popBackStack("customers", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onProductSelected(Products products) {

    }

    @Override
    public void onSalesItemSelected(SalesItems item) {
        // Shown as a dialog fragment tagged "returns" on top of the current content, without a
        // back-stack entry.
        ReturnModalFragment.newInstance(item, context).show(
                getSupportFragmentManager(), "returns");
    }

    @Override
    public void onFragmentInteraction(String uri) {
        androidx.fragment.app.FragmentTransaction ft =
                getSupportFragmentManager().beginTransaction();
        // The string from the receipts fragment becomes the search fragment's argument; Back
        // returns to the receipts list.
        ft.replace(R.id.content, ReturnSearchFragment.newInstance(uri));
        ft.addToBackStack("returns");
        ft.commit();
    }

    public void onSyncResult(String message, Context context) {
        // "S" means success and "N" means failure; any other message does nothing.
        if (message.equals("S")) {
            Snackbar.make(
                            findViewById(android.R.id.content),
                            "Successfully Synchronised!",
                            Snackbar.LENGTH_LONG)
                    .show();
        } else if (message.equals("N")) {
            // Launches the sync alert screen with the current unsynced count as a string extra,
            // for example "3".
            Intent intent = new Intent(this.context, AlertActivity.class);
            intent.putExtra("alert_type", "sync");
            intent.putExtra("unsync_count", "" + unsyncCount);
            startActivity(intent);
            com.yarolegovich.lovelydialog.LovelyInfoDialog builder = new com.yarolegovich.lovelydialog.LovelyInfoDialog(context);
            builder.setTopColorRes(R.color.colorPrimary);
            builder.setIcon(R.drawable.ic_info_black_24dp);
            builder.setTitle("Failed");
            builder.setMessage("Something went wrong.Please check your network connections and try again");
            // LENGTH_INDEFINITE keeps the message up until it is dismissed or replaced.
            Snackbar snackbar = Snackbar
                    .make(findViewById(android.R.id.content),
                            "Failed!.Something went wrong.Please check your network connections and try again",
                            Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("LATER", new SnackbarDismissListener(this, snackbar));
            snackbar.setAction("RETRY", new DashRefreshClickListener(this));
            snackbar.show();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each branch maps one drawer item id to a screen or action; when none match, only the
        // drawer is closed.
        if (id == R.id.nav_sync) {
            startSync(context);
        } else if (id == R.id.nav_allsales) {
            Intent intent = new Intent(context, AllSalesActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_customers) {
            openCustomers();
        } else if (id == R.id.nav_expenses) {
            Intent intent = new Intent(this, ExpenseActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_returns) {
            showToast("Coming soon.");
        } else if (id == R.id.nav_credit_sales) {
            openDebtorsList();
        } else if (id == R.id.nav_daily_report) {
            showSummary();
        } else if (id == R.id.nav_about) {
            openAbout();
        } else if (id == R.id.nav_newpurchase) {
            Intent intent = new Intent(this, PurchasesListActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_order) {
            Intent intent = new Intent(this, OrdersListActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_add_products) {
            // Adding products and opening the dashboard or privacy page are gated on a network
            // check done here.
            if (NetworkUtils.isNetworkConnected(context)) {
                Intent intent = new Intent(this, AddProduct.class);
                startActivity(intent);
            } else {
                showToast("You are not connected to an active internet connection.Connect and try again");
            }
        } else if (id == R.id.nav_logout) {
            confirmLogout();
        } else if (id == R.id.nav_cashdrawer) {
             startActivity(new Intent(this, CashDrawerActivity.class));
            Toast.makeText(context, "Coming soon",
                    Toast.LENGTH_SHORT).show();
        } else if (id == R.id.nav_notification) {
            Intent i = new Intent(this, NotificationsGroupActivity.class);
            startActivity(i);
        } else if (id == R.id.nav_dashboard) {
            if (NetworkUtils.isNetworkConnected(context)) {
                showDashboardFragment();
            } else {
                showToast("Please enable your Internet connection!!");
            }
        } else if (id == R.id.nav_manage) {
            startActivity(new Intent(this, Manage.class));
            // Returns before the drawer-closing code below, so the drawer stays open behind the
            // Manage screen.
            return true;
        } else if (id == R.id.nav_reports) {
            Intent intent = new Intent(this, ReportsActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_privacy) {
            if (NetworkUtils.isNetworkConnected(context)) {
                Intent intent = new Intent(this, LoadWebActivity.class);
                intent.putExtra("url", "https://www.policy.shop.example/");
                intent.putExtra("title", "Privacy Policy");
                startActivity(intent);
            } else {

                 lib.toast.styled.Toasty.warning(context, "You have no internet connections,inorder to view privacy policy", Toast.LENGTH_SHORT)
                        .show();
            }
            // Also returns early, leaving the drawer open whether or not the page was launched.
            return true;

        }

        // Reached by every branch except nav_manage and nav_privacy.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public void startSync(Context context) {

        // Replaces the activity-wide context, so later dialogs and lookups use the caller's
        // context.
        this.context = context;
        if (NetworkUtils.isNetworkConnected(context)) {
            // A new progress dialog is built and shown for each sync; the one from onCreate is
            // replaced.
            syncDialog = new ProgressDialog(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
            syncDialog.setIndeterminate(true);
            syncDialog.setMessage("Synchronizing please wait...");
            syncDialog.show();
            // Cancelable is set after show(), so the user can back out of this dialog during the
            // sync.
            syncDialog.setCancelable(true);
            syncIfNeeded(context, "");
        } else {
            // Offline, no dialog is shown and no sync is started.
            showSnackbar("Please enable your Internet connection!!");
        }
    }

    public void updateSyncBadge(Context context, String count) {
        // Same badge logic as updateGroupBadge but on the sync action icon and its own layer id.
        LayerDrawable icon = (LayerDrawable) menu.findItem(R.id.action_sync_data).getIcon();
        // Update LayerDrawable's BadgeDrawable
        Drawable reuse = icon.findDrawableByLayerId(R.id.ic_group_sync_count);
        BadgeCountDrawable badge;
        if (reuse != null && reuse instanceof BadgeCountDrawable) {
            badge = (BadgeCountDrawable) reuse;
        } else {
            badge = new BadgeCountDrawable(context);
        }
        badge.setCount(count);
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_group_sync_count, badge);
    }

    @Override
    public void onProductDeselected(Products products) {

    }

    public void syncIfNeeded(Context context, String needed) {
        if (!needed.contains("")) {
            syncDialog.setIndeterminate(true);
            syncDialog.setMessage("Synchronizing please wait...");
            syncDialog.show();
        }
        // syncData is called whatever the needed argument is.
        syncData(context);
    }

    @Override
    public void showSummary() {
        androidx.fragment.app.FragmentTransaction ft =
                getSupportFragmentManager().beginTransaction();
        // Tagged "salessummary" so Back returns to the previous content.
        ft.replace(R.id.content, SalesSummaryFragment.newInstance());
        ft.addToBackStack("salessummary");
        ft.commit();
    }

    /** The dashboard's "more stock" link (BusinessInsightsFragment) opens My Stock, as the activity copy's link does. */
    @Override
    public void loadDashboardData() {
        startActivity(new Intent(this, com.talsalio.superior.ui.stock.StockActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 105 with RESULT_OK are handled; others just reach the
        // superclass.
        if (requestCode == unitRequestCode && resultCode == RESULT_OK) {

            // The returned data URI, as a string, is stored as the login token before a sync
            // starts.
            String results = data.getData().toString();
            Log.e("UnitResults returned ", "onActivityResult: " + results);
            Prefs.setToken(context, results);
            syncIfNeeded(context, "");
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // While the drawer is open, Back only closes it.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the no-action-bar theme applies before the layout and
        // toolbar are inflated.
        setTheme(R.style.AppThemeNoActionBarMaterial);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dash);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Fabric.with(this, new com.crashlytics.android.Crashlytics());
        context = this;
        dialog = new Dialog(context);
        // Built early so syncServerData can dismiss it when called from the login branch below.
        syncDialog = new ProgressDialog(this, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        syncDialog.setTitle("Synchronizing");
        syncDialog.setIcon(R.drawable.ic_sync_black_24dp);
        syncDialog.setCancelable(false);

        com.google.firebase.messaging.FirebaseMessaging.getInstance().subscribeToTopic("viddukainfo");

        alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
        Intent mIntent = new Intent(this, MainActivityDash.class);
        // PendingIntent that reopens this activity, kept with the alarm manager reference.
        restartIntent = PendingIntent.getActivity(this, 0, mIntent, 0);

        // ZZZ writes an RFC 822 offset, for example 2021-03-05T14:30:00+0300.
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZ");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {//checks if user is logged in
            // An empty token sends the user to StartActivity and ends this screen; any exception
            // from the check is swallowed and startup continues.
            if (Prefs.getToken(context).isEmpty()) {
                Intent intent = new Intent(context, StartActivity.class);
                startActivity(intent);
                finish();

            }
        } catch (Exception e) {

        }

        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                String login = extras.getString("login");
                // Switching on a null string throws NullPointerException, so extras without
                // "login" are caught and ignored; only "L" starts the server sync and location
                // observer.
                switch (login) {
                    case "L":
                        syncServerData();
                        observeSalesCount();
                }
            }
        } catch (Exception e) {
        }

        // After a recreation the fragment manager restores its own fragments, so SalesFragment is
        // added only on first creation to avoid duplicates.
        if (savedInstanceState == null) {
            androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.content, SalesFragment.newInstance());
            ft.commit();
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState makes the toolbar hamburger icon match the drawer's current open or closed
        // state.
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Header view 0 is the drawer header holding the signed-in user label.
        View headerView = navigationView.getHeaderView(0);
        TextView signedInUser = (TextView) headerView.findViewById(R.id.logined_user);
        signedInUser.setText("Signed in as: " + Prefs.getLoginnedUser(this));
        navigationView.setNavigationItemSelectedListener(this);
        initRemoteConfig();
        // Accepted means the stored preference contains "1"; any other value counts as not
        // accepted.
        boolean isPolicyAccepted = Prefs.getPrivacyPolicy(context).contains("1");//has privacy policy been accepted ?
        // isFinishing() keeps the terms screen from opening when the login check above has already
        // finished this activity.
        if (!isPolicyAccepted && !isFinishing())
            startActivity(new Intent(context, com.talsalio.superior.ui.other.TermsAndConditions.class));
        // Notification counts come from a LiveData query tied to this activity's lifecycle; the
        // observer gets the NavigationView to update it.
        Local_Db.getInstance(context).getNotificationDao().observeAllNotifications().observe(
                (LifecycleOwner) context,
                new NotificationCountObserver(this, navigationView));
        observeSyncState();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Saved so the badge updaters can reach the menu items later.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every subscription held in the shared composite when the activity ends.
        this.disposables.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        int id = item.getItemId();
        // The sync action starts a sync and consumes the click.
        if (id == R.id.action_sync_data) {
            startSync(context);
            if (unsyncCount > 0) ;
            return true;
        } else if (id == R.id.ic_group) {
            startActivity(
                    new Intent(context, NotificationsGroupActivity.class));
            // The notification screen opens in every case; the Toast is extra when the count is
            // zero or less.
            if (notificationCount <= 0)
                showToast("No new notification");
        } else if (id == R.id.action_about) {
            openAbout();
            return true;
        } else if (id == R.id.action_view_unsyn) {
            intent = new Intent(context, UnsyncSalesActivity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.action_record_return) {
            openReturns();
            return true;
        } else if (id == R.id.action_credit_sales) {
            openDebtorsList();
            return true;
        } else if (id == R.id.print_all_sales) {
            intent = new Intent(this, com.talsalio.superior.ui.other.AllSalesReceipts.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.action_logout) {
            confirmLogout();
            return true;
        }

        // Unmatched ids, and the ic_group branch, fall through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Draws badges from the counts already held, then starts an asynchronous recount that
        // finishes after this method returns.
        updateGroupBadge(context, String.valueOf(notificationCount));
        updateSyncBadge(context, String.valueOf(unsyncCount));
        refreshSyncCounts();


        return true;
    }

    public void openCustomers() {
        androidx.fragment.app.FragmentTransaction ft =
                getSupportFragmentManager().beginTransaction();
        // "display" is passed as the fragment's mode; selecting a customer later pops this
        // "customers" entry.
        ft.replace(R.id.content, CustomerFragment.newInstance("display"));
        ft.addToBackStack("customers");
        ft.commit();
    }

    public void openAbout() {
        Intent intent = new Intent(context, AboutApp.class);
        startActivity(intent);
    }

    public int getVersionCode() {

        try {
            // Flags 0 asks for basic package info; only versionCode is used.
            PackageInfo packageInfo = getPackageManager()
                    .getPackageInfo(getPackageName(), 0);
            String version = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;

    }

    public void observeSalesCount() {
        // Observes all stock locations with this activity as the lifecycle owner, handing each
        // emission to DefaultLocationObserver.
        Local_Db.getInstance(context).getLocationDao().getAll().observe(
                (LifecycleOwner) context,
                new DefaultLocationObserver(this));


    }

    public void syncServerData() {
        if (NetworkUtils.isNetworkConnected(context)) {
            // The executor lambda starts a new thread for each runnable the sync manager submits.
            SyncManager3.init(
                    RetrofitProvider.getClient(context).create(SuperiorApi.class),
                    runnable -> new Thread(runnable).start(),
                    context).startSync();

            Snackbar.make(findViewById(android.R.id.content),
                    "Synchronizing data ...", Snackbar.LENGTH_LONG)
                    .show();
            // Dismisses the shared progress dialog right after the sync is started, not when it
            // finishes.
            syncDialog.dismiss();
        } else {
            // Offline, nothing is started and the dialog is left as it is.
            Toast.makeText(context, "No Internet Connections",
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void confirmLogout() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle("Confirm Logout");
        builder.setIcon(R.drawable.ic_confirm_black_24dp);
        builder.setMessage("Do you want to logout now ?");
        // Yes is handled by LogoutDialogClickListener; No passes a null listener, which only
        // closes the dialog.
        builder.setPositiveButton("Yes", new LogoutDialogClickListener(this));
        builder.setNegativeButton("No", null);
        builder.create().show();

    }


}
