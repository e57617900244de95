package app.profile.ui2

import M0.f_2
import androidx.fragment.app.C_2
import com.evritro.app.feature_profile.domain.model.PostType
import com.evritro.app.feature_profile.presenter.gallery_item.ProfileGalleryFrag
import app.util.checks.d_2

class ProfileGalleryPagerAdapter(
    fragment: C_2,
    val profileId: String?,
    val hasAwards: Boolean
) : f_2(fragment) {

    /**
     * Tab order is PROFILE, then AWARDS only when hasAwards, then CO_AUTHOR last. c must follow
     * the same order as this count.
     */
    override fun getItemCount(): Int = if (hasAwards) 3 else 2

    override fun c(position: Int): C_2 {
        return when (position) {
            0 -> createGalleryFragment(PostType.PROFILE)
            1 -> {
                if (hasAwards) {
                    createGalleryFragment(PostType.AWARDS)
                } else {
                    createGalleryFragment(PostType.CO_AUTHOR)
                }
            }
            2 -> {
                // Position 2 exists only when awards are shown. Without them, CO_AUTHOR is already
                // at position 1.
                if (!hasAwards) {
                    throw Exception("should not be called (profile gallery pager)")
                }
                createGalleryFragment(PostType.CO_AUTHOR)
            }
            else -> throw Exception("should not be called (profile gallery pager)")
        }
    }

    fun createGalleryFragment(type: PostType?): ProfileGalleryFrag =
        ProfileGalleryFrag().apply {
            arguments = d_2.b(
                "profileId" to profileId,
                "galleryType" to type
            )
        }

}
