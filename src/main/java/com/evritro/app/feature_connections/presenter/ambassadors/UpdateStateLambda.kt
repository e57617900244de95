/*
 * Builds the next state from the old one, using each non-null argument and keeping the old value
 * for each null; page becomes the followed count.
 */
package com.evritro.app.feature_connections.presenter.ambassadors

import androidx.paging.PagingData
import app.social.model.Ambassador

internal class UpdateStateLambda(
  private val isLoading: Boolean?,
  private val pagingData: PagingData<Ambassador>?,
  private val page: Int?
) : (AmbassadorsSelectorState) -> AmbassadorsSelectorState {
  override fun invoke(t1: AmbassadorsSelectorState): AmbassadorsSelectorState {
    val it = t1
    // With page null and an old count of 5, the count stays 5.
    val followedCount = page ?: it.followedCount
    // The last flag turns on once more than four ambassadors are followed
    return AmbassadorsSelectorState(
      isLoading ?: it.isLoading,
      pagingData ?: it.ambassadors,
      followedCount,
      followedCount > 4
    )
  }
}
