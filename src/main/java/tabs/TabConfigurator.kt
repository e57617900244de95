package tabs

import com.evritro.app.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Icons and titles of the profile gallery tabs. The tabs follow ProfileGalleryPagerAdapter: posts,
 * then awards only when awardsEnabled, then co-author posts. id tells the screen apart (0 for
 * another user's profile); both use the same icons and titles.
 */
class TabConfigurator(val id: Int, val awardsEnabled: Boolean) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val (iconRes, textRes) = when {
            position == 0 -> R.drawable.ic_profile_tab_posts to R.string.profile_tab_posts
            position == 1 && awardsEnabled -> R.drawable.ic_profile_tab_events to R.string.profile_tab_awards
            position == 2 && awardsEnabled -> R.drawable.ic_profile_tab_bookmarks to R.string.profile_tab_co_authored
            position == 1 -> R.drawable.ic_profile_tab_bookmarks to R.string.profile_tab_co_authored
            // Any other position keeps the tab as it is.
            else -> return
        }
        tab.setIcon(iconRes).setText(textRes)
    }
}
