package app.ui.binding;

import androidx.viewbinding.ViewBinding;

/**
 * A screen binding whose text field hints are handled by HintFocusListener.
 */
public interface BindingContract extends ViewBinding {
}
