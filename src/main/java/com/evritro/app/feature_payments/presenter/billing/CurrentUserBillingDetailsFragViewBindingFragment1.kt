/*
 * Builds a CurrentUserBillingDetailsBinding for a fragment's root view by looking up each required
 * child view in a fixed order and handing the results to the binding's constructor. Inside run, a
 * failed lookup leaves the block early with null. The mutable id always holds the id of the lookup
 * in progress, so the thrown exception can name the missing view. Most lookups come in nine groups
 * of an input field, a text view and an input layout, with a header and an image view between the
 * first and second groups.
 */
package com.evritro.app.feature_payments.presenter.billing

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ui.binding.CurrentUserBillingDetailsBinding
import app.ui.binding.ItemHeaderBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import functions.StateMutator
import kotlin.jvm.internal.Lambda
import views.ViewFinder

class CurrentUserBillingDetailsFragViewBindingFragment1 : Lambda<Any?>(1),
    StateMutator {

    // Looks up every required child view; the id of the first missing one is reported.
    override fun invoke(p1: Any?): Any? {
        val fragment = p1 as Fragment
        // requireView throws IllegalStateException when the fragment has no view, so this can only
        // run while the fragment's view exists.
        val view = fragment.requireView()
        // Set before each lookup, not after, so that when a lookup comes back null the value left
        // here is exactly the id that failed.
        var id = 2131361847
        val binding = run {
            // The nullable cast lets a missing view fall through to the elvis. A view that exists
            // but has another type throws ClassCastException and never reaches the missing-view
            // message.
            val editText1 = ViewFinder.findChildViewById(id, view) as TextInputEditText? ?: return@run null
            id = 2131361848
            // Only the presence of this view is required, because the found view is not passed on
            // to the binding.
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@run null
            id = 2131361849
            val inputLayout1 = ViewFinder.findChildViewById(id, view) as TextInputLayout? ?: return@run null
            id = 2131361853
            val headerView: View = ViewFinder.findChildViewById(id, view) ?: return@run null
            // The header subview is wrapped by ItemHeaderBinding.bind before the outer binding is
            // built.
            val header = ItemHeaderBinding.bind(headerView)
            id = 2131361930
            val imageView = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run null
            id = 2131361932
            val editText2 = ViewFinder.findChildViewById(id, view) as TextInputEditText? ?: return@run null
            id = 2131361933
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@run null
            id = 2131361934
            val inputLayout2 = ViewFinder.findChildViewById(id, view) as TextInputLayout? ?: return@run null
            id = 2131361941
            val editText3 = ViewFinder.findChildViewById(id, view) as TextInputEditText? ?: return@run null
            id = 2131361942
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@run null
            id = 2131361943
            val inputLayout3 = ViewFinder.findChildViewById(id, view) as TextInputLayout? ?: return@run null
            id = 2131362012
            val editText4 = ViewFinder.findChildViewById(id, view) as TextInputEditText? ?: return@run null
            id = 2131362013
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@run null
            id = 2131362014
            val inputLayout4 = ViewFinder.findChildViewById(id, view) as TextInputLayout? ?: return@run null
            id = 2131362282
            val editText5 = ViewFinder.findChildViewById(id, view) as TextInputEditText? ?: return@run null
            id = 2131362283
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@run null
            id = 2131362284
            val inputLayout5 = ViewFinder.findChildViewById(id, view) as TextInputLayout? ?: return@run null
            id = 2131362588
            val editText6 = ViewFinder.findChildViewById(id, view) as TextInputEditText? ?: return@run null
            id = 2131362589
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@run null
            id = 2131362590
            val inputLayout6 = ViewFinder.findChildViewById(id, view) as TextInputLayout? ?: return@run null
            id = 2131362789
            val editText7 = ViewFinder.findChildViewById(id, view) as TextInputEditText? ?: return@run null
            id = 2131362790
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@run null
            id = 2131362791
            val inputLayout7 = ViewFinder.findChildViewById(id, view) as TextInputLayout? ?: return@run null
            id = 2131362843
            val editText8 = ViewFinder.findChildViewById(id, view) as TextInputEditText? ?: return@run null
            id = 2131362844
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@run null
            id = 2131362845
            val inputLayout8 = ViewFinder.findChildViewById(id, view) as TextInputLayout? ?: return@run null
            id = 2131362846
            val editText9 = ViewFinder.findChildViewById(id, view) as TextInputEditText? ?: return@run null
            id = 2131362847
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@run null
            id = 2131362848
            val inputLayout9 = ViewFinder.findChildViewById(id, view) as TextInputLayout? ?: return@run null
            // Requires the root to be a ConstraintLayout, so any other root type fails here with
            // ClassCastException even when every child was found.
            view as ConstraintLayout
            // Arguments are positional, so their order must follow the constructor: each input
            // field comes just before its input layout, and the header and image sit between the
            // first and second groups.
            CurrentUserBillingDetailsBinding(
                editText1, inputLayout1, header, imageView, editText2,
                inputLayout2, editText3, inputLayout3, editText4, inputLayout4,
                editText5, inputLayout5, editText6, inputLayout6, editText7,
                inputLayout7, editText8, inputLayout8, editText9, inputLayout9,
            )
        }
        // Example: if the third lookup returns null, run yields null while id still holds the
        // value set just before that lookup, and getResourceName turns it into the resource name
        // shown in the message. An id unknown to the resources would make getResourceName throw
        // Resources.NotFoundException instead.
        return binding ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id),
        )
    }

}
