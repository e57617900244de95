package users.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MaterialCardItemBinding

/**
 * Uses the binding's root card as the item view and keeps the owning adapter, which the row's
 * click listener reports to.
 */
class UserViewHolder(
    val binding: MaterialCardItemBinding,
    val adapter: UserAdapter
) : RecyclerView.ViewHolder(binding.rootCard)
