package users.ui

import androidx.recyclerview.widget.DiffUtil
import com.evritro.app.common.models.domain.User

/** Users are the same row when their ids match, and unchanged when all their fields match. */
object UserDiffCallback : DiffUtil.ItemCallback<User>() {

    override fun areItemsTheSame(oldItem: User, newItem: User): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: User, newItem: User): Boolean = oldItem == newItem
}
