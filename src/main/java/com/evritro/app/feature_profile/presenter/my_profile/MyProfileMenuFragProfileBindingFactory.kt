package com.evritro.app.feature_profile.presenter.my_profile

import androidx.viewbinding.ViewBindings
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.ui.binding.ProfileMenuBinding

object MyProfileMenuFragProfileBindingFactory : (Fragment) -> ProfileMenuBinding {

    // Looks up every required child of the menu layout; a missing one fails with its resource name.
    override fun invoke(fragment: Fragment): ProfileMenuBinding {
        val view = fragment.requireView()
        // id is set before each lookup, so the exception below names the first ID whose view is
        // missing.
        var id = 2131361850
        // Lookups run in order and stop at the first null, so later IDs are not checked once one
        // is missing.
        val layout = ViewBindings.findChildViewById<LinearLayout>(view, 2131361850) as LinearLayout?
        if (layout != null) {
            id = 2131361948
            val layout1 = ViewBindings.findChildViewById<LinearLayout>(view, 2131361948) as LinearLayout?
            if (layout1 != null) {
                id = 2131361955
                val layout2 = ViewBindings.findChildViewById<LinearLayout>(view, 2131361955) as LinearLayout?
                if (layout2 != null) {
                    id = 2131362062
                    val layout3 = ViewBindings.findChildViewById<LinearLayout>(view, 2131362062) as LinearLayout?
                    if (layout3 != null) {
                        id = 2131362457
                        val layout4 = ViewBindings.findChildViewById<LinearLayout>(view, 2131362457) as LinearLayout?
                        if (layout4 != null) {
                            id = 2131362531
                            val layout5 = ViewBindings.findChildViewById<LinearLayout>(view, 2131362531) as LinearLayout?
                            if (layout5 != null) {
                                id = 2131362640
                                val layout6 = ViewBindings.findChildViewById<LinearLayout>(view, 2131362640) as LinearLayout?
                                if (layout6 != null) {
                                    id = 2131362823
                                    val layout7 = ViewBindings.findChildViewById<LinearLayout>(view, 2131362823) as LinearLayout?
                                    if (layout7 != null) {
                                        // The root must also be a LinearLayout; otherwise a
                                        // ClassCastException is thrown, not the message below.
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
        // Reached only when a lookup returned null; getResourceName throws if id is not a known
        // resource.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}
