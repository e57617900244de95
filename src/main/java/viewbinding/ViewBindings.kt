package viewbinding

import android.view.View

/** View lookup of the generated view bindings, taking the id first. */
object ViewBindings {
    fun <T : View> findChildViewById(id: Int, rootView: View): T? =
        androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)
}
