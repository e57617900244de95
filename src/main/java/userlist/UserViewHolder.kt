package userlist

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAmbassadorBinding

/**
 * A blacklist row: its binding, and the adapter whose listener the row's clicks report to.
 */
class UserViewHolder(
    val adapter: UserListAdapter,
    val binding: ItemAmbassadorBinding
) : RecyclerView.ViewHolder(binding.root)
