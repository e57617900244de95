/*
 * Builds a CombinedFooterBinding from a fragment's root view by finding the header, the text root
 * and the description one after another. On the first lookup that returns null it throws a
 * NullPointerException that carries that view's resource name.
 */
package com.evritro.app.common.presenter.dialog.permission

import com.evritro.app.R

import androidx.viewbinding.ViewBindings

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import app.ui.binding.CombinedFooterBinding
import app.ui.binding.ItemHeaderBinding
import app.ui.binding.SettingsRowBinding

// Binds the fragment's views, failing on the first required view that is missing
class PermissionRationaleDialogFragBinder : (Fragment) -> CombinedFooterBinding {
    override fun invoke(fragment: Fragment): CombinedFooterBinding {
        // Throws if the fragment has no view yet, so the binder must run after the view is
        // created.
        val view = fragment.requireView()
        var missingId = R.id.permissionHeader
        val includedView = ViewBindings.findChildViewById<View>(view, R.id.permissionHeader)
        if (includedView != null) {
            val includedBinding = ItemHeaderBinding.bind(includedView)
            val textRoot = ViewBindings.findChildViewById<View>(view, R.id.permissionTextRoot)
            if (textRoot != null) {
                val textView = textRoot as TextView
                // Casting the text root to TextView throws if it is another view type; that one
                // TextView is passed twice to SettingsRowBinding.
                val textBinding = SettingsRowBinding(textView, textView)
                // The description only has to exist; the returned binding does not hold it.
                if (ViewBindings.findChildViewById<TextView>(view, R.id.descriptionText) != null) {
                    // A root that is not a ConstraintLayout makes this cast throw.
                    view as ConstraintLayout
                    return CombinedFooterBinding(includedBinding, textBinding)
                }
                missingId = R.id.descriptionText
            } else {
                missingId = R.id.permissionTextRoot
            }
        }
        // For example, a missing permissionTextRoot sets missingId in the else branch, so the
        // message reports that name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
