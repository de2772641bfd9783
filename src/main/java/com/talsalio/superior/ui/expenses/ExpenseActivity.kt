/*
 * Shows today's expenses as a list, a total and a pie chart. loadExpenses observes a query on
 * Local_Db's expensesDao for today's date and hands each result to an ExpenseListObserver holding
 * this activity. showTotal and showPieChart render a list of Expenses given to them. The two add
 * buttons get listener objects holding this activity. openAddExpense overlays AddExpenseFragment
 * for a chosen type and can also be reached from onActivityResult.
 */
package com.talsalio.superior.ui.expenses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talsalio.superior.R
import com.talsalio.superior.db.Local_Db
import com.talsalio.superior.models.ExpenseTypes
import com.talsalio.superior.models.Expenses
import com.talsalio.superior.utils.CurrencyFormatter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

class ExpenseActivity : AppCompatActivity() {

    lateinit var context: Context
    lateinit var recyclerView: RecyclerView

    lateinit var totalView: TextView

    lateinit var pieChart: PieChart

    lateinit var expenseTotalLayout: LinearLayout

    lateinit var noExpenseLayout: LinearLayout
    lateinit var totalExpenseLayout: LinearLayout

    /**
     * This is the request code matched in onActivityResult; a result with any other code is
     * ignored.
     */
    var requestCode = 105

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expense)

        this.context = this


        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Daily Expenses"

        // The observer registered here fires only once the activity is started, which is after
        // onCreate has bound the views below. So calling this before they are assigned does not
        // reach an unset lateinit.
        loadExpenses()

        val fab = findViewById<FloatingActionButton>(R.id.add_expense)
        fab.setOnClickListener(AddExpenseClickListener(this))

        val btn = findViewById<Button>(R.id.btn_add_expense)
        btn.setOnClickListener(AddExpenseFabClickListener(this))

        noExpenseLayout = findViewById<LinearLayout>(R.id.show_no_expense)

        expenseTotalLayout = findViewById<LinearLayout>(R.id.lytExpenseTotal)
        totalExpenseLayout = findViewById<LinearLayout>(R.id.linearLayout13)

        totalView = findViewById<TextView>(R.id.total)


        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        pieChart = findViewById<PieChart>(R.id.pieChart)

        recyclerView.addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        recyclerView.layoutManager = LinearLayoutManager(context, OrientationHelper.VERTICAL, false)

        /* List the expenses */
        loadExpenses()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


    fun loadExpenses() {

        /* Get today's date */
        val date = SimpleDateFormat("yyyy-MM-dd")
        val c = Calendar.getInstance()

        /* Get the database */
        val dbs = Local_Db.getInstance(context)

        /* Fetch */
        val expensesLiveDate = dbs.expensesDao.getExpenseTotalsByDate(date.format(c.time))

        // The activity is the lifecycle owner, so the observer gets data only while the activity
        // is started and is removed when it is destroyed. The date string is fixed when this runs,
        // so the query stays on that day.
        expensesLiveDate.observe(context as LifecycleOwner, ExpenseListObserver<Any>(this))

    }

    fun showTotal(expenses: List<Expenses>) {

        var total = 0f

        // For example, amounts of 150 and 49.5 sum to 199.5, and an empty list shows a formatted
        // 0.
        for (expense in expenses)
            total += expense.amount

        totalView.text = CurrencyFormatter.getInstance().formatCurrency(total);
    }

    fun showPieChart(expenses: List<Expenses>) {
        /* Create the chart */

        val yvalues = ArrayList<Entry>()
        val type = ArrayList<String>()

        var i = 0


        // i ties each entry to its label, so entry (amount, i) and type[i] describe the same
        // expense. For example, amounts of 150 and 50 become entries at indexes 0 and 1, labelled
        // with their typeIds.
        for (expense in expenses) {
            yvalues.add(Entry(expense.amount, i))

            type.add(expense.typeId)

            i++
        }


        val dataSet = PieDataSet(yvalues, "Expenses")

        // PieData pairs the label list with the data set by index, so both lists must keep the
        // same length and order.
        val data = PieData(type, dataSet)
        data.setValueTextSize(11f)
        pieChart.data = data

        pieChart.setDrawSlicesUnderHole(true)

        pieChart.setCenterText("Today's Expenses")
        pieChart.setCenterTextColor(ContextCompat.getColor(context, R.color.green_700))

        val legend = pieChart.legend
        legend.isEnabled = false

        pieChart.setDescription("")

        dataSet.setColors(ColorTemplate.COLORFUL_COLORS)
        dataSet.sliceSpace = 3f
        dataSet.selectionShift = 5f

        pieChart.animateXY(2000, 2000)

    }

    fun openAddExpense(expenseType: ExpenseTypes) {

        val addExpenseFragment = AddExpenseFragment.Factory
                .newInstance(expenseType.getTitle(), expenseType.id)
        val transaction = supportFragmentManager.beginTransaction()

        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        // The form is added over the window's content area rather than replacing it, so the list
        // stays beneath. The back-stack name must match the one
        // AddExpenseFragment.showExpenseDialog pops, and Back also removes the form.
        transaction.add(android.R.id.content, addExpenseFragment)
        transaction.addToBackStack("add_expense")
        transaction.commit()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {

            // data is asserted non-null, so an OK result without an intent throws. A missing extra
            // yields null and opens nothing.
            val expenseType = data!!.getParcelableExtra<ExpenseTypes>("expense_type")

            if (expenseType != null)
                openAddExpense(expenseType)
        }
    }

}
