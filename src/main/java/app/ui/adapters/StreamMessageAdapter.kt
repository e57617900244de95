/*
 * Shows chat messages as rows with a photo, title and subtitle, and lets ListAdapter diff
 * submitted lists using ChatMessageDataSource. onCreateViewHolder looks up the three required
 * children in order and builds a ThreeTextBinding. onBindViewHolder fills them from getItem.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.navigation.ChatMessage
import app.ui.binding.ThreeTextBinding
import app.ui.binding.ContentCardBinding
import com.evritro.app.R
import com.evritro.app.common.utils.extensions.loadImage
import timber.log.Timber

class StreamMessageAdapter :
    ListAdapter<ChatMessage, StreamMessageAdapter.ViewHolder>(ChatMessageDataSource) {

    /**
     * Binding reads from getItem, not from this copy. submitList replaces it before passing the
     * list on.
     */
    private var items = mutableListOf<ChatMessage>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The photo view is reached through the nested content binding and cast to ImageView
        // before item.photo is loaded.
        holder.binding.run {
            (content.profilePhotoIv as ImageView).loadImage(item.photo)
            titleView.text = item.title
            subtitleView.text = item.subtitle
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_stream_message, parent, false)
        // Id of the first required child that could not be found
        var missingId = 2131361926
        // Each lookup runs only after the previous one succeeds, and missingId moves to the id
        // being looked up, so the exception names the first missing child.
        val contentView = ViewBindings.findChildViewById<View>(view, 2131361926)
        if (contentView != null) {
            val content = ContentCardBinding.bind(contentView)
            val titleView = ViewBindings.findChildViewById<TextView>(view, 2131362499)
            if (titleView != null) {
                val subtitleView = ViewBindings.findChildViewById<TextView>(view, 2131362857)
                if (subtitleView != null) {
                    val layout = view as ConstraintLayout
                    return ViewHolder(ThreeTextBinding(layout, content, titleView, subtitleView))
                }
                missingId = 2131362857
            } else {
                missingId = 2131362499
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * The copy is taken before super.submitList, which diffs on a background thread. ListAdapter
     * ignores a resubmitted list instance, so callers need a new list to trigger an update, and a
     * null list clears the adapter.
     */
    override fun submitList(list: MutableList<ChatMessage>?) {
        Timber.a("submitList $list")
        items = list?.toMutableList() ?: mutableListOf()
        super.submitList(list)
    }

    class ViewHolder(val binding: ThreeTextBinding) :
        RecyclerView.ViewHolder(binding.root)
}
