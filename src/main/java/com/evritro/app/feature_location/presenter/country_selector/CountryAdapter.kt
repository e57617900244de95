/*
 * Keeps the full list and a shown subset; filter swaps the subset and redraws every row, and a
 * click on a bound row passes its country to onSelect.
 */
package com.evritro.app.feature_location.presenter.country_selector

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.feature_location.domain.model.Country

/**
 * The country list; filter keeps the countries whose name contains the typed text.
 */
class CountryAdapter(
    private val countries: List<Country>,
    private val onSelect: (Country) -> Unit
) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

    /**
     * Starts as the full list; only filter reassigns it, and getItemCount and onBindViewHolder
     * read it.
     */
    private var shown: List<Country> = countries

    class CountryViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun filter(query: String) {
        /**
         * Surrounding spaces are dropped, so a query of only spaces shows every country, and " fr
         * " matches "France" case-insensitively.
         */
        val text = query.trim()
        shown = if (text.isEmpty()) countries else countries.filter { it.name.contains(text, ignoreCase = true) }
        /**
         * The whole list is redrawn because the subset can change anywhere.
         */
        notifyDataSetChanged()
    }

    fun onCountryClick(country: Country) = onSelect(country)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        // The platform's one-line layout has a TextView as its root, so the cast holds.
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        return CountryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = shown[position]
        holder.textView.text = country.name
        // Rebinding a recycled row replaces the listener, so it always carries the row's current
        // country.
        holder.textView.setOnClickListener { onCountryClick(country) }
    }

    override fun getItemCount(): Int = shown.size
}
