/*
 * Abstract view-binding base holding one cancel button; getRoot is left for subclasses to supply.
 */
package app.ui.binding;

import android.widget.Button;

public abstract class CancelButtonBinding implements androidx.viewbinding.ViewBinding {
    public final Button cancelButton;

    public CancelButtonBinding(
        Button cancelButton) {
        this.cancelButton = cancelButton;
    }
}
