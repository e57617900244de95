/*
 * Pre-draw listener serving two targets chosen by kind. For 0 it asks a coordinator layout to
 * recheck its children, and for any other kind it watches a content section's view rotation. Both
 * paths return true, so drawing always proceeds.
 */
package app.coordinator.compat;

import content.ContentSectionBinding;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final Object target;

    public PreDrawListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        switch (kind) {
            case 0:
                ((CoordinatorLayout) target).onChildViewsChanged(0);
                return true;
            default:
                // Reacts only when the view's rotation has changed since the last frame
                ContentSectionBinding cs = (ContentSectionBinding) target;
                float rotation = cs.view.getRotation();
                // Uses an exact float comparison. The cached rotation is updated before
                // onRotationChanged runs, so the callback fires once per change.
                if (cs.rotation != rotation) {
                    cs.rotation = rotation;
                    cs.onRotationChanged();
                }
                return true;
        }
    }
}
