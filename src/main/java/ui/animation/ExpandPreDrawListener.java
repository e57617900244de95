/*
 * Performs a one-shot check before the next draw. If the behaviour's a field still equals
 * expectedState, it calls v with the callback, the anchor view and a value read from the callback
 * as a FloatingActionButton. The callback must therefore be both a View and a
 * FloatingActionButton.
 */
package ui.animation;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import expandable.Expandable;

public final class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View anchorView;
    public final int expectedState;
    public final Expandable callback;

    public ExpandPreDrawListener(ExpandableBehavior expandableBehavior, View anchorView, int i, Expandable callback) {
        this.behavior = expandableBehavior;
        this.anchorView = anchorView;
        this.expectedState = i;
        this.callback = callback;
    }

    @Override
    public final boolean onPreDraw() {
        // Removing the listener first means it runs for one pre-draw only, even when the state no
        // longer matches.
        anchorView.getViewTreeObserver().removeOnPreDrawListener(this);
        if (behavior.a == expectedState) {
            Expandable widget = callback;
            behavior.v((View) widget, anchorView, ((FloatingActionButton) widget).P.b, false);
        }
        // Returning false cancels the current drawing pass.
        return false;
    }
}
