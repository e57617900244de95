package views

import android.view.View

/** Finds a child view by id, as the view-binding code does; null when the layout lacks it. */
object ViewLookup {
    @JvmStatic
    fun findById(id: Int, view: View): View? = view.findViewById(id)

    @JvmStatic
    fun find(id: Int, view: View): View? = view.findViewById(id)
}
