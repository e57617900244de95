/*
 * Both modes react only to child views being added or removed. The host given to the constructor
 * is cast back to Activity or ChipGroup according to mode, so host and mode must be paired the way
 * the two constructors pair them. In chip mode, each Chip added directly to the group gets an id,
 * an entry in the tracker's map and a checked-change listener wrapping the tracker, and removal
 * undoes all three. Other children and other groups are only forwarded.
 */
package app.splash

import android.app.Activity
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.billing.state.MultiDelegate

/**
 * Mode 0 waits for the splash screen view to be added to the activity's decor view;
 * mode 1 keeps a chip group's selection tracker in sync with its chips and forwards to [delegate].
 */
class HierarchyListener private constructor(
    val mode: Int,
    val host: KeyEvent.Callback
) : ViewGroup.OnHierarchyChangeListener {

    /** The splash controller in mode 0, the listener to forward to in mode 1. */
    @JvmField
    var delegate: Any? = null

    /**
     * Chip mode starts with no delegate, so hierarchy changes reach only the tracker until one is
     * set.
     */
    constructor(group: ChipGroup) : this(1, group)

    constructor(controller: SplashScreenController, activity: Activity) : this(0, activity) {
        delegate = controller
    }

    override fun onChildViewAdded(group: View, view: View) {
        when (mode) {
            0 -> {
                val splashView = view as? SplashScreenView
                if (splashView != null) {
                    val insets = WindowInsets.Builder().build()
                    val outRect = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
                    if (insets === splashView.rootView.computeSystemWindowInsets(insets, outRect)) {
                        outRect.isEmpty
                    }
                    // Once a splash view appears, the listener removes itself from the decor view,
                    // so children added later are no longer seen.
                    val activity = host as Activity
                    (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
                }
            }
            else -> {
                val g = host as ChipGroup
                if (group == g && view is Chip) {
                    // Chips without an id get a generated one, because the tracker keys its map by
                    // view id.
                    if (view.id == View.NO_ID) view.id = View.generateViewId()
                    val tracker = g.I
                    tracker.chipHashmap.put(view.id, view)
                    // A chip that is already checked when added is recorded through checkChip
                    // right away.
                    if (view.isChecked) tracker.checkChip(view)
                    view.setInternalOnCheckedChangeListener(MultiDelegate(tracker))
                }
                (delegate as ViewGroup.OnHierarchyChangeListener?)?.onChildViewAdded(group, view)
            }
        }
    }

    override fun onChildViewRemoved(group: View, view: View) {
        when (mode) {
            0 -> {}
            else -> {
                val g = host as ChipGroup
                if (group == g && view is Chip) {
                    val tracker = g.I
                    // The listener is cleared first, then the id is dropped from both the chip map
                    // and the checked ids.
                    view.setInternalOnCheckedChangeListener(null)
                    tracker.chipHashmap.remove(view.id)
                    tracker.chipCheckedIds.remove(view.id)
                }
                (delegate as ViewGroup.OnHierarchyChangeListener?)?.onChildViewRemoved(group, view)
            }
        }
    }
}
