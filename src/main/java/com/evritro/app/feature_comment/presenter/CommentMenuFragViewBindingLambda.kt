/*
 * Builds a LinearLayoutPairBinding from a fragment's created view by finding the delete and report
 * LinearLayouts by id, and is used as a plain function value. It checks the two ids in order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.evritro.app.feature_comment.presenter

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.ui.binding.LinearLayoutPairBinding
import com.evritro.app.R

class CommentMenuFragViewBindingLambda : (Fragment) -> LinearLayoutPairBinding {
    override fun invoke(fragment: Fragment): LinearLayoutPairBinding {
        // requireView throws if the fragment has no view yet or its view is already destroyed.
        val rootView = fragment.requireView()
        // missingId always holds the id being looked up, so the error names the first absent view.
        var missingId = R.id.llDeleteComment
        val deleteLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.llDeleteComment)
        if (deleteLayout != null) {
            missingId = R.id.llReport
            val reportLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.llReport)
            if (reportLayout != null) {
                // The root view must be a LinearLayout
                rootView as LinearLayout
                // A root that is not a LinearLayout fails the cast with ClassCastException before
                // this.
                return LinearLayoutPairBinding(deleteLayout, reportLayout)
            }
        }
        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
    }
}
