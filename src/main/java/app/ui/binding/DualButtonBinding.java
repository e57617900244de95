/*
 * Abstract view-binding base holding a left and a right button; the constructor only stores them,
 * and subclasses supply getRoot.
 */
package app.ui.binding;

import android.widget.Button;

public abstract class DualButtonBinding implements androidx.viewbinding.ViewBinding {
    public final Button leftButton;
    public final Button rightButton;

    public DualButtonBinding(
        Button leftButton,
        Button rightButton) {
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
}
