/*
 * Builds a ProfileMenuBinding from a fragment's already-inflated root view by finding eight
 * LinearLayout children by ID in a fixed order. The mutable id tracks the lookup in progress, so
 * the single throw at the end can name whichever child was missing. Because it calls requireView,
 * it can only be used once the fragment's view exists.
 */
package com.evritro.app.feature_profile.presenter.my_profile

import com.evritro.app.R

import androidx.viewbinding.ViewBindings
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.ui.binding.ProfileMenuBinding

object MyProfileMenuFragProfileBindingFactory : (Fragment) -> ProfileMenuBinding {

    // Looks up every required child of the menu layout; a missing one fails with its resource name.
    override fun invoke(fragment: Fragment): ProfileMenuBinding {
        val view = fragment.requireView()
        // id is set before each lookup, so on fall-through it holds the first missing ID; for
        // example, if account_settings and blacklist resolve but bookmarks does not, the message
        // names R.id.bookmarks.
        var id = R.id.account_settings
        val layout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.account_settings) as LinearLayout?
        if (layout != null) {
            id = R.id.blacklist
            val layout1 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.blacklist) as LinearLayout?
            if (layout1 != null) {
                id = R.id.bookmarks
                val layout2 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bookmarks) as LinearLayout?
                if (layout2 != null) {
                    id = R.id.content_settings
                    val layout3 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.content_settings) as LinearLayout?
                    if (layout3 != null) {
                        id = R.id.copy_link
                        val layout4 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.copy_link) as LinearLayout?
                        if (layout4 != null) {
                            id = R.id.model_releases
                            val layout5 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.model_releases) as LinearLayout?
                            if (layout5 != null) {
                                id = R.id.notifications
                                val layout6 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.notifications) as LinearLayout?
                                if (layout6 != null) {
                                    id = R.id.support
                                    val layout7 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.support) as LinearLayout?
                                    if (layout7 != null) {
                                        // This cast makes a non-LinearLayout root fail with
                                        // ClassCastException rather than the NullPointerException
                                        // below; the cast result is not passed to the binding.
                                        view as LinearLayout
                                        return ProfileMenuBinding(
                                            layout, layout1, layout2, layout3, layout4, layout5, layout6,
                                            layout7
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the eight lookups returned null.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}
