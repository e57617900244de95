/*
 * Builds a ThreeLinearLayoutsBinding from a fragment's view by looking up the block, copy link and
 * report LinearLayouts in that order. It throws, naming the first missing id.
 */
package com.evritro.app.feature_feed.presenter

import com.evritro.app.R

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.ui.binding.ThreeLinearLayoutsBinding

class PostMenuFragBindingFactory : Function1<Fragment, ThreeLinearLayoutsBinding> {
  override fun invoke(fragment: Fragment): ThreeLinearLayoutsBinding {
    // requireView throws when the fragment has no view yet.
    val rootView = fragment.requireView()
    // id always holds the id looked up last, so the exception names the first missing view.
    var id = R.id.postMenuBlock
    val topPanelView = ViewBindings.findChildViewById<LinearLayout>(rootView, id)
    if (topPanelView != null) {
      id = R.id.postMenuCopyLink
      val bottomPanelView = ViewBindings.findChildViewById<LinearLayout>(rootView, id)
      if (bottomPanelView != null) {
        id = R.id.postMenuReport
        val thirdPanelView = ViewBindings.findChildViewById<LinearLayout>(rootView, id)
        if (thirdPanelView != null) {
          // The cast throws ClassCastException when the root is not a LinearLayout.
          rootView as LinearLayout
          return ThreeLinearLayoutsBinding(
            topPanelView,
            bottomPanelView,
            thirdPanelView,
          )
        }
      }
    }
    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
  }
}
