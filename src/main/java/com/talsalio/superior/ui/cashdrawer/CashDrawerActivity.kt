/*
 * Shows today's cash drawer, with cash-in, cash-out and net totals worked out from the drawer's
 * items. onCreate binds the views and observes the drawer keyed by today's date. The existing
 * comment on observeCashDrawerItems says the drawer found for today leads to that method, whose
 * item list feeds updateTotals. Two dialogs record a starting balance or a withdrawal through
 * separate listener classes, and each listener is given this activity. The dialogs share one
 * dialog field.
 */
package com.talsalio.superior.ui.cashdrawer

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsalio.superior.R
import com.talsalio.superior.db.Local_Db
import com.talsalio.superior.models.CashDrawer
import com.talsalio.superior.models.CashDrawerItems
import com.talsalio.superior.utils.CurrencyFormatter
import com.talsalio.superior.utils.IdGenerator
import com.talsalio.superior.utils.Prefs
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CashDrawerActivity : AppCompatActivity() {
    private var tag = "CashDrawerActivity"
    lateinit var recyclerView: RecyclerView
    lateinit var imgAdd: ImageButton
    lateinit var withdraw: ImageButton
    lateinit var context: Context
    lateinit var txtTotal: TextView
    lateinit var txtTotalIn: TextView
    lateinit var txtTotalOut: TextView
    lateinit var txtError: TextView
    lateinit var txtTitle: TextView
    lateinit var txt_start_balance: TextView
    /**
     * Added to the net total in updateTotals. It stays 0.0 until other code assigns it.
     */
    var startBalance: Double = 0.00

    /**
     * Holds only the dialog shown last, because each show method replaces it. The listeners are
     * given their dialog directly for this reason.
     */
    lateinit var dialog: Dialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_drawer)
        context = this
        imgAdd = findViewById(R.id.imgAdd)
        withdraw = findViewById(R.id.withdraw)
        recyclerView = findViewById(R.id.recyclerView)
        txtError = findViewById(R.id.txtError)
        txtTotalIn = findViewById(R.id.txtTotalIn)
        txtTotalOut = findViewById(R.id.txtTotalOut)
        txtTotal = findViewById(R.id.txtTotal)
        txtTitle = findViewById(R.id.txtTitle)
        val my_toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(my_toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Cash Drawer"
        txt_start_balance = findViewById(R.id.txt_start_balance)
        recyclerView.layoutManager = LinearLayoutManager(this)
        imgAdd.setOnClickListener(StartingBalanceClickListener(this))
        withdraw.setOnClickListener(WithdrawClickListener(this))
        observeTodayDrawer()
        // addStartBalance stores the drawer id after it inserts the drawer, so an empty stored id
        // means no starting balance has been saved. Only in that case is the add button made
        // visible here.
        if (Prefs.getCashDrawerId(context).isEmpty()) {
            imgAdd.visibility = View.VISIBLE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            else -> {
            }
        }
        // The call falls through to the superclass even after finish(), and its result is
        // returned.
        return super.onOptionsItemSelected(item)
    }

    /**
     * The dialog is not cancelable, so it closes only through its close button or through whatever
     * the save listener does.
     */
    fun showAddStartBalanceDialog() {
        dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.add_cash_drawer_start_balance)
        dialog.setCancelable(false)
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        val closeButton = dialog.findViewById<ImageButton>(R.id.bt_close)
        val btnSave = dialog.findViewById<Button>(R.id.btnSave)
        val edt_qty = dialog.findViewById<EditText>(R.id.edt_amount)
        closeButton.setOnClickListener(DismissAndFinishListener(this, dialog))
        btnSave.setOnClickListener(SubmitAmountListener(this, edt_qty))
        dialog.show()
        // The layout params are applied after show(), starting from a copy of the window's own
        // attributes, so only the width and height change.
        dialog.window!!.attributes = lp
    }

    fun showWithdrawDialog() {
        dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.withdraw_cash_drawer)
        dialog.setCancelable(false)
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        val closeButton = dialog.findViewById<ImageButton>(R.id.bt_close)
        val btnSave = dialog.findViewById<Button>(R.id.btnSave)
        val edt_qty = dialog.findViewById<EditText>(R.id.edt_amount)
        val narration = dialog.findViewById<EditText>(R.id.edt_narration)
        closeButton.setOnClickListener(DismissDialogListener(dialog))
        // The amount and narration fields are handed over as views, so their text is read when
        // Save is tapped, not now.
        btnSave.setOnClickListener(WithdrawSubmitListener(this, edt_qty, narration))
        dialog.show()
        dialog.window!!.attributes = lp
    }

    /**
     * Observes the items of the given drawer: the drawer CashDrawerObserver found for today.
     */
    fun observeCashDrawerItems(drawerId: String) {
        val db = Local_Db.getInstance(context)
        db.cashDrawerItemsDao
                .loadByDrawer(drawerId)
                .observe(this, CashDrawerItemsObserver<Any>(this))
    }

    /**
     * Any item whose type is not exactly "in" counts as cash out. For example, a start balance of
     * 100 with items in 50, out 20 and "other" 5 gives 100 + 50 - 25 = 125.
     */
    fun updateTotals(cashDrawerItems: List<CashDrawerItems>) {
        var cashIn = 0.0
        var cashOut = 0.0
        for (items in cashDrawerItems) {
            if (items.type == "in") {
                cashIn += items.amount
            } else {
                cashOut += items.amount
            }
        }
        val total = startBalance + cashIn - cashOut
        // Each total is converted to Float before formatting, so very large or finely divided
        // amounts can lose precision.
        txtTotal.text = CurrencyFormatter.getInstance().formatCurrency(total.toFloat())
        txtTotalIn.text = CurrencyFormatter.getInstance().formatCurrency(cashIn.toFloat())
        txtTotalOut.text = CurrencyFormatter.getInstance().formatCurrency(cashOut.toFloat())
    }

    fun observeTodayDrawer() {
        // Today's date is built as a yyyy-MM-dd string from the default time zone. This is the
        // same form addStartBalance stores, and it is used as the drawer key.
        val serialDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val serialDate = Calendar.getInstance()
        val date = serialDateFormat.format(serialDate.time)
        val db = Local_Db.getInstance(context)
        db.cashDrawerDao
                .findLiveById(date)
                .observe(this, CashDrawerObserver<Any>(this))
    }

    fun observeLatestDrawer() {
        val db = Local_Db
                .getInstance(context)
        // Observes every drawer instead of looking one up by date.
        db.cashDrawerDao.getAll().observe(this, CashDrawerListObserver<Any>(this))
    }

    fun addStartBalance(amount: String) {
        // Runs in GlobalScope, so the insert continues even after this activity is destroyed.
        GlobalScope.launch {
            val id = IdGenerator.getInstance().generateUniqueId(106)
            val serialDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val serialDate = Calendar.getInstance()
            val date = serialDateFormat.format(serialDate.time)
            val db = Local_Db.getInstance(context)
            db.cashDrawerDao.insert(CashDrawer(id, "101", Prefs.getLocationId(context), amount.toDouble(), date))
            // The id is saved only after the insert returns, so a failed insert leaves the stored
            // id empty.
            Prefs.setCashDrawerId(context, id)
        }
    }
}
