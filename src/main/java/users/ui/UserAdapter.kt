/*
 * Shows paged User items as material cards with the avatar, name and handle. Rows are compared
 * through UserDiffCallback. Each holder keeps a reference to its adapter, so a tapped card passes
 * its user to the StateMutator listener.
 */
package users.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.ui.binding.MaterialCardItemBinding
import com.evritro.app.common.models.domain.User
import com.evritro.app.common.utils.extensions.loadImage
import state.StateMutator

class UserAdapter(val listener: StateMutator) : PagingDataAdapter<User, UserViewHolder>(UserDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return UserViewHolder(binding = MaterialCardItemBinding.inflate(inflater, parent), adapter = this)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val item = getItem(position)

        // getItem can return null for a position not yet loaded. In that case nothing is bound,
        // and the holder keeps the content it showed before.
        item?.let {
            holder.binding.imageView.loadImage(it.avatar)
            // The display name goes into subtitleView and the handle into titleView. For example,
            // userName "ann" appears as "@ann".
            var str = it.name
            holder.binding.subtitleView.text = str
            str = "@${it.userName}"
            holder.binding.titleView.text = str
            // The listener is called as a function with the user bound at this point, not with a
            // position looked up later.
            holder.binding.rootCard.setOnClickListener { _ -> holder.adapter.listener(it) }
        }
    }
}
