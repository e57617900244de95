/*
 * Opens search from the feed fragment and arranges for its result to return there.
 */
package com.evritro.app.feature_feed.presenter

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import app.feed.ToSearchFrag as ToSearchAction
import navigation.NavigationUtils

class NavigateToSearchListener(private val feedFrag: FeedFrag) : View.OnClickListener {
	override fun onClick(v: View?) {

		// The result listener is registered before navigating, so a user search result is
		// delivered to the feed fragment.
		feedFrag.setFragmentResultListener("USER_SEARCH_RESULT", UserSearchResultListener(feedFrag))
		NavigationUtils.findNavController(feedFrag).navigate(
			ToSearchAction(
				null
			)
		)
	}
}
