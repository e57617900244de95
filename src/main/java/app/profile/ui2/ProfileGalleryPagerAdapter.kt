/*
 * Backs a ViewPager2 of profile gallery tabs. Each tab is a ProfileGalleryFrag given the profile
 * id and a PostType through its arguments. Both the page count and createFragment depend on
 * hasAwards, so page 1 is the awarded gallery when hasAwards is true and the co-author gallery
 * otherwise.
 */
package app.profile.ui2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evritro.app.feature_profile.domain.model.PostType
import com.evritro.app.feature_profile.presenter.gallery_item.ProfileGalleryFrag

class ProfileGalleryPagerAdapter(
    fragment: Fragment,
    val profileId: String?,
    val hasAwards: Boolean
) : FragmentStateAdapter(fragment) {

    /**
     * Tab order is PROFILE, then AWARDS only when hasAwards, then CO_AUTHOR last. createFragment
     * must follow the same order as this count.
     */
    override fun getItemCount(): Int = if (hasAwards) 3 else 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> createGalleryFragment(PostType.AUTHORED)
            1 -> {
                if (hasAwards) {
                    createGalleryFragment(PostType.AWARDED)
                } else {
                    createGalleryFragment(PostType.CO_AUTHOR)
                }
            }
            2 -> {
                if (!hasAwards) {
                    // Without awards the count is 2, so position 2 lies outside the pager's range.
                    throw Exception("should not be called (profile gallery pager)")
                }
                createGalleryFragment(PostType.CO_AUTHOR)
            }
            else -> throw Exception("should not be called (profile gallery pager)")
        }
    }

    fun createGalleryFragment(type: PostType?): ProfileGalleryFrag =
        ProfileGalleryFrag().apply {
            // bundleOf stores the PostType enum as a Serializable and a null profileId or type as
            // a null entry under its key.
            arguments = bundleOf("profileId" to profileId, "galleryType" to type)
        }

}
