package connections

import androidx.recyclerview.widget.DiffUtil
import com.evritro.app.common.models.domain.User

/** Users are the same row when their ids match. */
object AdapterDiffUtil : DiffUtil.ItemCallback<User>() {

    override fun areItemsTheSame(oldItem: User, newItem: User): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: User, newItem: User): Boolean = oldItem == newItem
}
