/*
 * Pages BlacklistItem rows into a list where each row shows a user's avatar and name inside a
 * card, plus a check icon that is visible only for blocked entries. PagingDataAdapter supplies the
 * items and diffs them with UserDiffCallback. onCreateViewHolder inflates the row and looks up its
 * four child views, failing at once if any is missing. onBindViewHolder fills the row and sends
 * taps to the listener: a card tap sends ProfileClick, and a check tap on a blocked row sends
 * CrossClick.
 */
package userlist

import com.evritro.app.R

import views.ViewLookup
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import android.view.LayoutInflater
import app.social.model.BlacklistItem
import app.ui.binding.ItemAmbassadorBinding
import com.google.android.material.card.MaterialCardView
import com.evritro.app.common.models.domain.User
import com.evritro.app.common.utils.extensions.loadImage
import com.evritro.app.common.utils.extensions.setVisibleIf

class UserListAdapter(val listener: StateMutator) :
    PagingDataAdapter<BlacklistItem, UserViewHolder>(
        UserDiffCallback.diffCallback
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UserViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_user, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.userCard
        val card = ViewLookup.findById(R.id.userCard, view) as MaterialCardView?
        if (card != null) {
            // missingId is moved forward before each lookup, so the exception names the first
            // missing view in the order card, avatar, name, check.
            missingId = R.id.userAvatar
            val avatar = ViewLookup.findById(R.id.userAvatar, view) as ImageView?
            if (avatar != null) {
                missingId = R.id.nameText
                val name = ViewLookup.findById(R.id.nameText, view) as TextView?
                if (name != null) {
                    missingId = R.id.userCheck
                    val check = ViewLookup.findById(R.id.userCheck, view) as ImageView?
                    if (check != null) {
                        val layout = view as ConstraintLayout
                        return UserViewHolder(
                            this,
                            ItemAmbassadorBinding(layout, card, avatar, name, check)
                        )
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(
        holder: UserViewHolder,
        position: Int
    ) {
        // getItem returns null for a placeholder that has not loaded yet, and such a row keeps
        // whatever was bound to it before.
        val item = getItem(position)
        item?.let {
            val user: User = it.user
            (holder.binding.avatar as ImageView).loadImage(user.avatar)
            (holder.binding.card as MaterialCardView).setOnClickListener { holder.adapter.listener(ProfileClick(user)) }
            holder.binding.name.setText(user.name)
            // Both branches set the icon's visibility and its listener, so a recycled row that
            // showed a blocked user loses the icon and its click handler when it is rebound to an
            // unblocked one.
            if (it.isBlocked) {
                val check = holder.binding.check as ImageView
                check.setVisibleIf(true, true)
                check.setOnClickListener { _ -> holder.adapter.listener(CrossClick(it.user)) }
            } else {
                val check = holder.binding.check as ImageView
                check.setVisibleIf(false, true)
                check.setOnClickListener(null)
            }
        }
    }

    /** What a row reports to the listener. */
    sealed class Callback
}
