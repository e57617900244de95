/*
 * Shows paged ambassadors in a RecyclerView, inflating one card layout per row and passing each
 * row's clicks to the supplied callback through its view holder. A full bind draws the whole card,
 * while a bind with payloads reads a ChangeLoad out of the last Bundle and redraws just the follow
 * button. The followEnabled flag is fixed for each adapter and passed to every holder it creates.
 */
package com.evritro.app.feature_connections.presenter.ambassadors

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.R
import app.ui.binding.ItemAmbassadorBinding
import kotlinx.parcelize.Parcelize
import app.social.model.Ambassador

class AmbassadorListAdapter(
    private val followEnabled: Boolean,
    private val onClick: (AmbassadorsSelectorEvent) -> Unit
) : PagingDataAdapter<Ambassador, RecyclerView.ViewHolder>(AmbassadorsDefaults.defaultInstance) {

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
  ): AmbassadorViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(
        R.layout.item_ambassador,
        parent,
        false
    )
    return AmbassadorViewHolder(
        ItemAmbassadorBinding.bind(view),
        followEnabled,
        onClick
    )
  }

  /**
   * getItem may return null for a placeholder, and the holder then leaves the row as it is.
   */
  override fun onBindViewHolder(
      holder: RecyclerView.ViewHolder,
      position: Int
  ): Unit = (holder as AmbassadorViewHolder).bind(getItem(position))


  override fun onBindViewHolder(
      holder: RecyclerView.ViewHolder,
      position: Int,
      payloads: MutableList<Any>
  ) {
    (holder as AmbassadorViewHolder).run {
      when {
        payloads.isEmpty() -> bind(getItem(position))
        else -> {
          // The last payload holds the newest state, and it must be the Bundle built by
          // AmbassadorDiffCallback.
          val bundle = payloads.last() as Bundle
          // The typed getParcelable overload exists only from API 33 on
          val changeLoad = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("DIFF_CHANGE_LOAD", ChangeLoad::class.java)
          } else {
            bundle.getParcelable<Parcelable>("DIFF_CHANGE_LOAD") as? ChangeLoad
          }
          // A missing or wrongly typed entry leaves the row untouched.
          changeLoad?.let {
            bindFollowButton(binding, it.followed, it.followEnabled, it.ambassadorId)
          }
        }
      }
    }
  }

  /**
   * Parcelable so it can travel in the diff Bundle; its followEnabled field carries the item's
   * sync flag.
   */
  @Parcelize
  class ChangeLoad(
      val ambassadorId: String,
      val followed: Boolean,
      val followEnabled: Boolean
  ) : Parcelable
}
