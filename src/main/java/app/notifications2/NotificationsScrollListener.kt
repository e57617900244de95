/*
 * On each scroll, mode 0 runs the base handling and then asks the notifications fragment for its
 * visible elements, while every other mode does nothing.
 */
package app.notifications2

import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.feature_notifications.presenter.NotificationsFrag

/**
 * Mode 0 expects a NotificationsFrag target. A mismatched target throws ClassCastException.
 */
class NotificationsScrollListener(
    private val target: Any,
    private val mode: Int,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        when (mode) {
            0 -> {
                // The base call sits inside the mode 0 branch, so other modes skip it as well.
                super.onScrolled(recyclerView, dx, dy)
                (target as NotificationsFrag).getVisibleElements()
            }
        }
    }
}
