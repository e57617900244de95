/*
 * Builds a FragmentProfileMenuBinding from a fragment's already-created view by finding six
 * required children through ViewFinder and casting each to its widget type. Because the class is a
 * Fragment-to-binding function type, an instance can be passed wherever such a function is
 * expected. The first lookup that returns null stops the chain and throws with that child's
 * resource name.
 */
package com.evritro.app.feature_profile.presenter.profile

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evritro.app.R
import databinding.FragmentProfileMenuBinding
import util.ViewFinder

class ProfileMenuBindingFactory : (Fragment) -> FragmentProfileMenuBinding {
    override fun invoke(fragment: Fragment): FragmentProfileMenuBinding {
        // requireView throws if this runs before the fragment's view is created or after it is
        // destroyed.
        val view: View = fragment.requireView()

        // Each required child is looked up in turn; the first missing one is reported by its resource name
        var id = R.id.backBtn
        // The as ImageView? cast lets null through, but a found view of another type throws
        // ClassCastException rather than the missing-view error.
        val backBtn = ViewFinder.findChildView(id, view) as ImageView?
        if (backBtn != null) {
            id = R.id.backTitle
            val backTitle = ViewFinder.findChildView(id, view) as TextView?
            if (backTitle != null) {
                id = R.id.yourPostsBtn
                val yourPostsBtn = ViewFinder.findChildView(id, view) as LinearLayout?
                if (yourPostsBtn != null) {
                    id = R.id.yourWishListBtn
                    val yourWishListBtn = ViewFinder.findChildView(id, view) as LinearLayout?
                    if (yourWishListBtn != null) {
                        id = R.id.privacyPolicyBtn
                        val privacyPolicyBtn = ViewFinder.findChildView(id, view) as LinearLayout?
                        if (privacyPolicyBtn != null) {
                            id = R.id.termsOfServicesBtn
                            val termsOfServicesBtn = ViewFinder.findChildView(id, view) as LinearLayout?
                            if (termsOfServicesBtn != null) {
                                view as LinearLayout
                                return FragmentProfileMenuBinding(
                                    backBtn,
                                    backTitle,
                                    yourPostsBtn,
                                    yourWishListBtn,
                                    privacyPolicyBtn,
                                    termsOfServicesBtn,
                                )
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last lookup, which is the first one that came back null; for example,
        // if backTitle is missing, the message names backTitle's resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
