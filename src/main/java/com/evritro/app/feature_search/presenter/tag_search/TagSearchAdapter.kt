/*
 * Shows tag search results as one-line rows and hands the tapped tag to the callback. The list is
 * diffed on each submit.
 */
package com.evritro.app.feature_search.presenter.tag_search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The found tags, one per row; a tap hands the tag to onTagClick. */
class TagSearchAdapter(
    private val onTagClick: (String) -> Unit
) : ListAdapter<String, TagSearchAdapter.TagViewHolder>(TagDiff) {

    class TagViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        /**
         * The root view of simple_list_item_1 is a TextView, so this cast holds.
         */
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        return TagViewHolder(view)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = getItem(position)
        holder.textView.text = tag
        // The listener is set on every bind, so a recycled row reports the tag it now shows.
        holder.textView.setOnClickListener { onTagClick(tag) }
    }

    private object TagDiff : DiffUtil.ItemCallback<String>() {
        /**
         * A tag string is its own identity, so the same equality serves both checks. A changed tag
         * therefore shows as one removal plus one insertion.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
