/*
 * Row holders of the chat message list. Each keeps the adapter and binding it is given.
 * DefaultViewHolder wraps a bare view with no binding.
 */
package app.chat.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContentCardBinding
import app.ui.binding.ItemHeaderBinding

/** The current user's message. */
class HeaderViewHolder(
    val adapter: ChatMessageAdapter,
    val binding: ItemHeaderBinding,
) : RecyclerView.ViewHolder(binding.root)

/** The other participant's message. */
class CardViewHolder(
    val adapter: ChatMessageAdapter,
    val binding: ContentCardBinding,
) : RecyclerView.ViewHolder(binding.root)

class DefaultViewHolder(view: View) : RecyclerView.ViewHolder(view)
