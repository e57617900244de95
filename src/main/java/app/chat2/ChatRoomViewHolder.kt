/*
 * Holds one chat room row, rooted at the binding's rootLayout view.
 */
package app.chat2

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ThreeTextBinding

class ChatRoomViewHolder(
    val adapter: ChatRoomAdapter,
    val binding: ThreeTextBinding,
) : RecyclerView.ViewHolder(binding.rootLayout)
