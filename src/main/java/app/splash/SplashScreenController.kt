/*
 * Prepares splash handling for an activity: install passes the activity theme and a new TypedValue
 * to applyTheme, then sets hierarchyListener on the decor view so it sees the splash view when
 * that view is added.
 */
package app.splash

import android.app.Activity
import android.util.TypedValue
import android.view.ViewGroup
import app.media.util.EventChannel

class SplashScreenController constructor(activity: Activity) : EventChannel(activity) {
    val hierarchyListener: HierarchyListener =
        HierarchyListener(this, activity)

    override fun install() {
        val activity = host as Activity
        val theme = activity.theme
        val typedValue = TypedValue()
        applyTheme(theme, typedValue)
        val decorView = activity.window.decorView as ViewGroup
        decorView.setOnHierarchyChangeListener(hierarchyListener)
    }
}
