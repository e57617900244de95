package com.evritro.app.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Layout to wrap a scrollable component inside a ViewPager2. Provided as a solution to the problem
 * where pages of ViewPager2 have nested scrollable elements that scroll in the same direction as
 * ViewPager2. The scrollable element needs to be the immediate and only child of this host layout.
 */
class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val touchSlop: Int
    private var initialX = 0f
    private var initialY = 0f
    /**
     * Only the first child is consulted, so the host should wrap exactly one view.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null
    /**
     * Walks up the view tree to the nearest ViewPager2 ancestor; null when there is none.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var parentView: View? = parent as? View
            while (parentView != null && parentView !is ViewPager2) {
                parentView = parentView.parent as? View
            }
            return parentView as? ViewPager2
        }

    init {
        touchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop
    }

    /**
     * Orientation 0 is horizontal and 1 vertical; any other value throws. The finger delta is
     * negated because a finger moving right scrolls content toward the start.
     */
    fun canChildScroll(orientation: Int, delta: Float): Boolean {
        val direction = -sign(delta).toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        parentViewPager?.let { viewPager ->
            val orientation = viewPager.orientation

            // The child cannot scroll along the pager's orientation, so there is nothing to coordinate
            if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
                return super.onInterceptTouchEvent(e)
            }

            // Action 0 is ACTION_DOWN: record the start point and block the pager from
            // intercepting until the gesture direction is known.
            if (e.action == 0) {
                initialX = e.x
                initialY = e.y
                parent.requestDisallowInterceptTouchEvent(true)
            } else {
                // Action 2 is ACTION_MOVE.
                if (e.action == 2) {
                    val dx = e.x - initialX
                    val dy = e.y - initialY
                    val isVpHorizontal = orientation == 0

                    // Movement along the pager axis counts half. For example, with a horizontal
                    // pager, dx 40 and dy 25 score 20 against 25, so the gesture counts as
                    // perpendicular.
                    val scaledDx = dx.absoluteValue * (if (isVpHorizontal) .5f else 1f)
                    val scaledDy = dy.absoluteValue * (if (isVpHorizontal) 1f else .5f)

                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        // The gesture runs across the pager, so the parent may intercept again.
                        if (isVpHorizontal == scaledDy > scaledDx) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // Along the pager axis, the child keeps the touch while it can still
                            // scroll that way; otherwise the pager takes over.
                            if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(e)
    }
}
