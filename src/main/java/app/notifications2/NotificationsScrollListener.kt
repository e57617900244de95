package app.notifications2

import androidx.recyclerview.widget.A_2
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.feature_notifications.presenter.NotificationsFrag
import kotlin.math.min

/**
 * Mode 0 expects a NotificationsFrag target and any other mode expects an A_2. A mismatched target
 * throws ClassCastException.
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
                super.onScrolled(recyclerView, dx, dy)
                (target as NotificationsFrag).getVisibleElements()
            }

            else -> {
                val xOffset = recyclerView.computeHorizontalScrollOffset()
                val yOffset = recyclerView.computeVerticalScrollOffset()
                with(target as A_2) {
                    val rangeY = s.computeVerticalScrollRange()
                    t = rangeY - r > 0 && r >= a
                    val rangeX = s.computeHorizontalScrollRange()
                    u = rangeX - q > 0 && q >= a

                    // g(0) is called only when v is not already 0, and the values below are left
                    // unchanged.
                    if (!t && !u) {
                        if (v != 0) {
                            g(0)
                        }
                        return
                    }

                    if (t) {
                        // Example: r=1000, rangeY=4000, yOffset=1000 gives
                        // l=(500+1000)*1000/4000=375 and k=min(1000, 250)=250.
                        l = ((r / 2.0f + yOffset) * r / rangeY).toInt()
                        k = min(r, r * r / rangeY)
                    }
                    if (u) {
                        o = ((q / 2.0f + xOffset) * q / rangeX).toInt()
                        n = min(q, q * q / rangeX)
                    }

                    if (v == 0 || v == 1) {
                        g(1)
                    }
                }
            }
        }
    }
}
