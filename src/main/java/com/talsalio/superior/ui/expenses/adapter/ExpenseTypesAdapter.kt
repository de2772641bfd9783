/*
 * Recycler adapter that shows each expense type as a row with its title and a coloured letter
 * tile. The list passed in is held in expenseTypes and read when counting and binding rows.
 * Tapping a row hands this adapter and the row's position to ExpenseTypeClickListener. The owning
 * activity is kept in activity, where that listener can reach it through the adapter.
 */
package com.talsalio.superior.ui.expenses.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsalio.superior.R
import com.talsalio.superior.models.ExpenseTypes
import com.talsalio.superior.ui.expenses.ExpenseTypeListActivity

class ExpenseTypesAdapter(
    val mValues: List<ExpenseTypes>,
    private var context: Context,
    activity_item: ExpenseTypeListActivity
) : RecyclerView.Adapter<ExpenseTypesAdapter.ViewHolder>() {

    private var expenseTypes: List<ExpenseTypes>? = mValues

    lateinit var activity: ExpenseTypeListActivity

    init {
        this.activity = activity_item
    }


    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        private var expense_type: ExpenseTypes? = null
        val nameView: TextView = mView.findViewById(R.id.name)
        val imageView: ImageView = mView.findViewById(R.id.imageView)
        internal fun setExpenseType(mExpense_type: ExpenseTypes) {
            this.expense_type = mExpense_type
        }

    }

    override fun getItemCount(): Int {
        return expenseTypes!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.expense_types_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setExpenseType(expenseTypes!!.get(position))
        holder.nameView.text = expenseTypes!!.get(position).title

        val generator: com.amulyakhare.textdrawable.util.ColorGenerator = com.amulyakhare.textdrawable.util.ColorGenerator.DEFAULT

        // A new random colour is picked on every bind, so a tile's colour can change when its row
        // is recycled or rebound. The tile's letter comes from substring(0, 1), which throws for
        // an empty title.
        val color: Int = generator.getRandomColor()
        // Tile drawable built from the first character of the title
        val builder = com.amulyakhare.textdrawable.TextDrawable.builder()
            .beginConfig()
            .withBorder(4)
            .endConfig()
            .buildRect(
                "" + expenseTypes!![position].title.substring(0, 1),
                color
            )
        holder.imageView.setImageDrawable(builder)


        // The listener captures the position at bind time, and the adapter replaces it only when
        // the row is bound again.
        holder.mView.setOnClickListener(ExpenseTypeClickListener(this, position))
    }


}
