/*
 * Shows a paged list of users as cards and reports taps through a callback. The adapter passes its
 * listener to each ViewHolder it creates. bind fills in the avatar, the name and the user name
 * with an @ prefix, and sets a click handler that captures that user. AdapterDiffUtil compares
 * items when pages update.
 */
package connections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MaterialCardItemBinding
import com.evritro.app.common.models.domain.User
import com.evritro.app.common.utils.extensions.loadImage

class UserAdapter(
    private val listener: (User) -> Unit
) : PagingDataAdapter<User, UserAdapter.ViewHolder>(AdapterDiffUtil) {

    class ViewHolder(
        private val listener: (User) -> Unit,
        private val binding: MaterialCardItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(user: User) {
            binding.imageView.loadImage(user.avatar)
            binding.subtitleView.text = user.name
            binding.titleView.text = "@${user.userName}"

            // The handler is replaced on each bind, so a recycled holder reports the user it
            // currently shows.
            binding.root.setOnClickListener {
                listener(user)
            }
        }

        companion object {
            fun from(listener: (User) -> Unit, parent: ViewGroup): ViewHolder {
                return ViewHolder(
                    listener,
                    MaterialCardItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(listener, parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for placeholders that are not yet loaded; such holders are not
        // bound and keep whatever they showed before.
        getItem(position)?.let { user -> holder.bind(user) }
    }
}
