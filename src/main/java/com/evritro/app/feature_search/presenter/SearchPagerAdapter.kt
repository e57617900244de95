/*
 * Builds the three pages of the search pager, each given a callback that turns a picked item into
 * a fragment result. Position 0 is users, 1 locations and 2 tags, the same order as the tab titles
 * in CommonSearchContainerFrag. Each callback sets the result on the container under that kind's
 * request key, with the item under the matching KEY_* bundle key, and then calls closeSearch.
 */
package com.evritro.app.feature_search.presenter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.fragment.app.setFragmentResult
import com.evritro.app.feature_search.presenter.location_search.LocationSearchFrag
import com.evritro.app.feature_search.presenter.tag_search.TagSearchFrag
import com.evritro.app.feature_search.presenter.user_search.UserSearchFrag

/**
 * Results are set through container, not the page, so listeners must register with the container's
 * parent fragment manager.
 */
class SearchPagerAdapter(private val container: CommonSearchContainerFrag, fragment: Fragment) : FragmentStateAdapter(fragment) {

    // The user, location and tag search pages.
    override fun getItemCount(): Int = 3

    /**
     * ViewPager2 asks only for positions below getItemCount. Any other position throws.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> UserSearchFrag { user ->
                container.setFragmentResult(
                    CommonSearchContainerFrag.USER_SEARCH_RESULT,
                    bundleOf(
                        CommonSearchContainerFrag.KEY_USER to user
                    )
                )
                // Runs after setFragmentResult, so the result is already posted when the container
                // pops itself.
                container.closeSearch()
            }
            1 -> LocationSearchFrag { location ->
                container.setFragmentResult(
                    CommonSearchContainerFrag.LOCATION_SEARCH_RESULT,
                    bundleOf(
                        CommonSearchContainerFrag.KEY_LOCATION to location
                    )
                )
                container.closeSearch()
            }
            2 -> TagSearchFrag { tag ->
                container.setFragmentResult(
                    CommonSearchContainerFrag.TAG_SEARCH_RESULT,
                    bundleOf(
                        CommonSearchContainerFrag.KEY_TAG to tag
                    )
                )
                container.closeSearch()
            }
            else -> throw Exception("NO SUCH SEARCH")
        }
    }
}
