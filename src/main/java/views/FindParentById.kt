package views

import android.view.View

/** The nearest ancestor of view (the view itself included) whose id is id, or null. */
fun findParentById(id: Int, view: View): View? {
    var current: View? = view
    while (current != null) {
        if (current.id == id) return current
        current = current.parent as? View
    }
    return null
}
