/*
 * Builds a DualPanelBinding from a fragment's view by looking up two LinearLayouts by id. It
 * throws, naming the missing id, when either is absent.
 */
package com.evritro.app.feature_feed.presenter

import com.evritro.app.R

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.ui.binding.DualPanelBinding

class MyPostMenuFragBindingFactory : Function1<Fragment, DualPanelBinding> {
  override fun invoke(fragment: Fragment): DualPanelBinding {
    // requireView throws if the fragment has no view, so this must run after the view exists.
    val rootView = fragment.requireView()
    // id is reassigned before each lookup so that the exception below names the view that was
    // missing.
    var id = R.id.myPostMenuCopyLink
    val topPanelView = ViewBindings.findChildViewById<LinearLayout>(rootView, id)
    if (topPanelView != null) {
      id = R.id.myPostMenuDelete
      val bottomPanelView = ViewBindings.findChildViewById<LinearLayout>(rootView, id)
      if (bottomPanelView != null) {
        // Throws ClassCastException when the root is not a LinearLayout.
        rootView as LinearLayout
        return DualPanelBinding(
          topPanelView,
          bottomPanelView,
        )
      }
    }
    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
  }
}
