/*
 * Base class for per-child layout and touch behaviors. Each hook has a default that does nothing,
 * returns false or returns an empty state, so a subclass overrides only what it handles.
 * LayoutParams inflates a subclass by name and calls onAttachedToLayoutParams on it once it is
 * constructed.
 */
package app.coordinator.compat;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorBehavior {
    /**
     * Returning false means this default provides no rectangle, and the rect argument is left
     * untouched.
     */
    public boolean getInsetDodgeRect(View view, Rect rect) {
        return false;
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View view, MotionEvent motionEvent) {
        return false;
    }

    public void onDetachedFromLayoutParams() {
    }

    public boolean onTouchEvent(View view, MotionEvent motionEvent) {
        return false;
    }

    /**
     * This default adds i2 into consumed[0] and i3 into consumed[1] rather than leaving the array
     * alone. For consumed {0, 0} with i2 = 5 and i3 = -3, the array becomes {5, -3}. The array
     * must hold at least two elements.
     */
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View view, int i, int i2, int i3, int[] consumed) {
        consumed[0] = consumed[0] + i2;
        consumed[1] = consumed[1] + i3;
    }
    public void onAttachedToLayoutParams(LayoutParams layoutParams) {
    }

    public boolean layoutDependsOn(View view, View view2) {
        return false;
    }

    public boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout, View view, View view2) {
        return false;
    }

    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View view, View view2, int i, int i2, int[] consumed, int i3) {
    }

    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View view) {
    }

    public void onRestoreInstanceState(View view, Parcelable state) {
    }

    /**
     * Returns the shared empty state, which restores nothing.
     */
    public Parcelable onSaveInstanceState(View view) {
        return View.BaseSavedState.EMPTY_STATE;
    }

    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View view, View view2, View view3, int i, int i2) {
        return false;
    }

    public void onNestedScrollAccepted(View view, View view2, int i) {
    }

    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View view, int i) {
        return false;
    }

    public boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View view, int i, int i2, int i3) {
        return false;
    }

    public boolean onRequestChildRectangleOnScreen(View view) {
        return false;
    }
}
