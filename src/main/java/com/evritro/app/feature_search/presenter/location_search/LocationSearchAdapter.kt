/*
 * Shows location search results as one-line rows and reports the tapped place. When a new list is
 * submitted, DiffUtil updates only the rows that changed.
 */
package com.evritro.app.feature_search.presenter.location_search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.feature_location.domain.model.Location

/** The found places, one name per row; a tap hands the place to onLocationClick. */
class LocationSearchAdapter(
    private val onLocationClick: (Location) -> Unit
) : ListAdapter<Location, LocationSearchAdapter.LocationViewHolder>(LocationDiff) {

    class LocationViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        /**
         * The root view of android.R.layout.simple_list_item_1 is a TextView, which is why this
         * cast holds and the holder can keep that view.
         */
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        return LocationViewHolder(view)
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        val location = getItem(position)
        holder.textView.text = location.name
        // The listener is set again on every bind, so a recycled row reports the place it now
        // shows, not an earlier one.
        holder.textView.setOnClickListener { onLocationClick(location) }
    }

    private object LocationDiff : DiffUtil.ItemCallback<Location>() {
        /**
         * Rows with the same id count as one place, and such a row is redrawn only when equals
         * reports the two values differ.
         */
        override fun areItemsTheSame(oldItem: Location, newItem: Location) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Location, newItem: Location) = oldItem == newItem
    }
}
