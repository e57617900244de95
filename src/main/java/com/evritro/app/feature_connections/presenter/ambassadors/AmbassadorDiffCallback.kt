/*
 * Decides how the ambassador list diffs: rows match by user id, and a row whose follow or sync
 * flag changed gets a Bundle payload for a partial rebind.
 */
package com.evritro.app.feature_connections.presenter.ambassadors

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import app.social.model.Ambassador

class AmbassadorDiffCallback : DiffUtil.ItemCallback<Ambassador>() {

  override fun areItemsTheSame(
      oldItem: Ambassador,
      newItem: Ambassador
  ): Boolean = oldItem.user.id == newItem.user.id

  /**
   * A change only to the name, avatar or live flag counts as equal, so the row is not redrawn.
   */
  override fun areContentsTheSame(
      oldItem: Ambassador,
      newItem: Ambassador
  ): Boolean = oldItem.isFollowed == newItem.isFollowed
      && oldItem.isSynchronized == newItem.isSynchronized

  override fun getChangePayload(
      oldItem: Ambassador,
      newItem: Ambassador
  ): Any = Bundle().apply {
    putParcelable(
        "DIFF_CHANGE_LOAD",
        AmbassadorListAdapter.ChangeLoad(
            newItem.user.id,
            newItem.isFollowed,
            newItem.isSynchronized
        )
    )
  }
}
