/*
 * Shows a list of Margin records as RecyclerView rows. Each row has the product name with its
 * first letter upper-cased, plus the retail and wholesale margins formatted as currency.
 * onCreateViewHolder inflates a product_margin_list row, ViewHolder looks up its three text views,
 * and onBindViewHolder fills them from items by position.
 */
package com.talsalio.superior.ui.reports.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talsalio.superior.R
import com.talsalio.superior.models.Margin
import com.talsalio.superior.utils.CurrencyFormatter

class MarginsListAdapter(private var mValues: List<Margin>, private var context: Context)
    : RecyclerView.Adapter<MarginsListAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position comes from the range set by getItemCount over the same items list.
        val margin = items!![position]
        val name = margin.product.name
        // capitalise the first letter of the name
        val nameToDisplay = StringBuilder().append(name.substring(0, 1).toUpperCase()).append(name.substring(1, name.length)).toString()
        holder.nameText.text = nameToDisplay
        // The retail and wholesale values are turned into Float and formatted through the one
        // shared CurrencyFormatter instance.
        holder.retailPriceText.text = CurrencyFormatter.getInstance().formatCurrency(margin.margins.retail.toFloat())
        holder.wholesalePriceText.text = CurrencyFormatter.getInstance().formatCurrency(margin.margins.wholesale.toFloat())
    }

    /**
     * Starts as the list passed to the constructor, and both getItemCount and onBindViewHolder
     * read it.
     */
    private var items: List<Margin>? = mValues
    override fun getItemCount(): Int {
        return items!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false gives the row the parent's layout params, but
        // RecyclerView attaches the row itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.product_margin_list, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * The three views are found once per holder and reused each time RecyclerView rebinds a
     * recycled row.
     */
    inner class ViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {
        val nameText: TextView = mView.findViewById(R.id.name)
        val retailPriceText: TextView = mView.findViewById(R.id.retail_price)
        val wholesalePriceText: TextView = mView.findViewById(R.id.wholesale_price)

    }
}
