package app.ui.binding;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps one nested ItemHeaderBinding rather than individual views.
 */
public final class SingleContentBinding implements ViewBinding {
    public SingleContentBinding(ItemHeaderBinding content) {
        this.content = content;
    }

    public final ItemHeaderBinding content;
}
