/*
 * Shows a list of ActionItem rows, each a content card with a title and an image button, and
 * ListAdapter diffs each submitted list through the shared diffCallback. onCreateViewHolder
 * inflates the card and looks up both child views, failing at once if either is missing.
 * onBindViewHolder fills the title, picks the button icon by item type and attaches a
 * ChoiceClickListener that carries the item.
 */
package actions

import callbacks.StateMutator
import model.ActionItem
import model.ActionType
import views.ViewLookup
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import android.view.LayoutInflater
import com.evritro.app.R
import app.diff.DiffCallback
import app.presenter.handlers.ChoiceClickListener
import app.ui.binding.ContentCardBinding

class ActionAdapter(val listener: StateMutator) :
    ListAdapter<ActionItem, ActionViewHolder>(
        diffCallback
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ActionViewHolder {
        // Passing false sizes the row against parent without attaching it, since RecyclerView
        // attaches rows itself.
        val view: View = LayoutInflater.from(parent.context).inflate(2131558586, parent, false)
        // Id reported when a required child view is missing
        var missingId = 2131362493
        val button = ViewLookup.findById(2131362493, view) as ImageButton?
        if (button != null) {
            // missingId is moved forward before each lookup, so the exception names the first view
            // not found, which is the button's id if that lookup fails.
            missingId = 2131362499
            val title = ViewLookup.findById(2131362499, view) as TextView?
            if (title != null) {
                val layout = view as ConstraintLayout
                return ActionViewHolder(this, ContentCardBinding(layout, button, title))
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(
        holder: ActionViewHolder,
        position: Int
    ) {
        // A new click listener is set on every bind, so a recycled holder never keeps the listener
        // for the item it showed before.
        val item = getItem(position)
        (holder.binding.title as TextView).setText(item.label)
        (holder.binding.subtitle as ImageButton).setImageResource(
            if (item.type == ActionType.PRIMARY) {
                R.drawable.ic_like_primary
            } else {
                R.drawable.ic_like_secondary
            }
        )
        (holder.binding.subtitle as ImageButton).setOnClickListener(
            ChoiceClickListener(
                21,
                holder.adapter,
                item
            )
        )
    }

    companion object {
        /**
         * Built once in the companion, so every adapter instance shares this diff callback.
         */
        private val diffCallback: DiffCallback<ActionItem> = DiffCallback<ActionItem>(
            15
        );
    }
}
