package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps one nested ItemHeaderBinding rather than individual views.
 */
public final class SingleContentBinding implements ViewBinding {
    public SingleContentBinding(ItemHeaderBinding content) {
        this.content = content;
    }

    public final ItemHeaderBinding content;

    // No root view is kept: the views stand directly in the layout's root, so that is their parent.
    @Override
    @NonNull
    public View getRoot() {
        return (View) content.getRoot().getParent();
    }
}
