/*
 * Shows category strings as chips and reports the tapped category, in its original case, to
 * listener. submitCategories diffs the old and new lists, swaps the contents, then dispatches the
 * changes. Binding marks a chip checked only when it equals selectedCategory.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.chip.Chip
import com.evritro.app.R
import app.feed.ListDiffCallback
import app.ui.binding.ContentCardBinding
import java.util.Locale

class CategoryChipAdapter(
    private val checkable: Boolean,
    private val listener: (String) -> Unit
) : RecyclerView.Adapter<CategoryChipAdapter.ViewHolder>() {

    val categories = ArrayList<String>()
    /**
     * Read only at bind time, so changing it redraws nothing until rows are rebound.
     */
    var selectedCategory: String? = null

    /**
     * The diff must run before categories is cleared, because ListDiffCallback receives that same
     * list object.
     */
    fun submitCategories(newCategories: List<String>) {
        val diffResult = DiffUtil.calculateDiff(ListDiffCallback(1, categories, newCategories))
        categories.clear()
        categories.addAll(newCategories)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        (holder.binding.title as Chip).apply {
            text = category.lowercase(Locale.ROOT)
            isCheckable = checkable
            isChecked = category == selectedCategory
            setOnClickListener {
                listener(category)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_chip_category, parent, false)
        // 2131362008 is the chip inside the item layout
        val chip = ViewBindings.findChildViewById<Chip>(view, R.id.categoryChip)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.categoryChip)
            )
        // The item layout's root must be a FrameLayout; it fills both binding slots besides the
        // chip.
        val layout = view as FrameLayout
        return ViewHolder(ContentCardBinding(layout, chip, layout))
    }

    inner class ViewHolder(val binding: ContentCardBinding) : RecyclerView.ViewHolder(binding.root)
}
