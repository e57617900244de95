/*
 * Binds one ambassador card: name, avatar and follow button always, plus a card click and the live
 * badge only when follow mode is off. The follow button and the card both report through the same
 * callback, with FollowClick or RegularClick carrying the user id.
 */
package com.evritro.app.feature_connections.presenter.ambassadors

import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.R
import com.evritro.app.common.utils.extensions.loadImage
import com.evritro.app.common.utils.extensions.setVisibleIf
import app.ui.binding.ItemAmbassadorBinding
import app.social.model.Ambassador

class AmbassadorViewHolder(
    val binding: ItemAmbassadorBinding,
    private val followEnabled: Boolean,
    private val callback: (AmbassadorsSelectorEvent) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(
      ambassador: Ambassador?,
  ) {
    // Paging placeholders arrive as null, and returning here keeps whatever the recycled view
    // showed.
    ambassador ?: return
    ambassador.user.let { user ->
      binding.name.text = user.name
      binding.profilePictureIv.loadImage(user.avatar)
      bindFollowButton(
          binding,
          ambassador.isFollowed,
          ambassador.isSynchronized,
          user.id
      )
      // Outside follow mode the whole card is clickable and shows the live badge
      if (!followEnabled) {
        binding.root.setOnClickListener { callback(RegularClick(user.id)) }
        binding.liveTv.setVisibleIf(user.isLive, true)
      }
    }
  }

  fun bindFollowButton(
      binding: ItemAmbassadorBinding,
      followed: Boolean,
      followSync: Boolean,
      ambassadorId: String
  ): Unit = with(binding.followButton) {
    // The button reacts only while synchronized; selected mirrors followed, and the icon below
    // reads isSelected, so it must be set after.
    isActivated = followSync
    isClickable = followSync
    isSelected = followed
    setImageResource(if (isSelected) R.drawable.ic_remove_person_ripple else R.drawable.ic_add_person_ripple)
    setOnClickListener { callback(FollowClick(ambassadorId)) }
  }

  /** Reports a click on this card to the adapter's callback. */
  fun onClick(event: AmbassadorsSelectorEvent) = callback(event)
}
