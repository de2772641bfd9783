/*
 * RecyclerView adapter that shows one row per group of stock transfers in transit. Each row turns
 * the group's origin and destination codes into names through the locations map. It capitalises
 * the first letter of each name, shows the group's count as "N Transfers", and attaches a
 * TransitRouteClickListener. That listener gets this adapter, the row position and both resolved
 * names.
 */
package com.talsalio.superior.ui.stock.transfer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsalio.superior.R
import com.talsalio.superior.models.GroupedStockInTransit
import java.text.SimpleDateFormat

/**
 * The locations map is keyed by the location codes held in each item's origin and destination
 * fields.
 */
class GroupedStockAdapter(
    val items: List<GroupedStockInTransit>,
    val context: Context,
    private val locations: java.util.HashMap<String, String>
) : RecyclerView.Adapter<GroupedStockAdapter.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.stock_in_transit_group_by_location_item, parent, false
        )
        return ViewHolder(view)
    }
    /**
     * Only the first character is uppercased; an empty name makes name[0] throw.
     */
    fun firstLetterUpper(name:String):Char{
        return name[0].uppercaseChar()
    }



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val outputFormat = SimpleDateFormat("E, dd MMM yyyy")

        // A code missing from locations gives null here, and the !! on the next lines then throws.
        val from_location = locations[items[position].origin]
        val to_location = locations[items[position].destination]
        // The name is rebuilt as the capitalised first letter plus the rest, so "warehouse"
        // becomes "W" + "arehouse" = "Warehouse".
        holder.txtFromLocation.text=firstLetterUpper(from_location!!).toString()+from_location!!.substring(1)
        holder.txtToLocation.text=firstLetterUpper(to_location!!).toString()+to_location!!.substring(1)
        holder.quantity.text= "${items[position].count} Transfers"

        holder.view.setOnClickListener(
            TransitRouteClickListener(
                this, position,from_location, to_location
            )
        )
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val txtFromLocation: TextView = view.findViewById(R.id.txt_from_location)
        val quantity: TextView = view.findViewById(R.id.quantity)

        val txtToLocation: TextView = view.findViewById(R.id.txt_to_location)
    }
}
