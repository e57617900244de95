/*
 * Turns emoji support on a TextView on or off by editing two of its settings, the InputFilter
 * array and the TransformationMethod. The enabled flag decides whether to add or remove.
 * getFilters and wrapTransformationMethod only compute a new value and leave storing it to the
 * caller, which setEnabled does for both.
 */
package app.text.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import net.NetworkUtils;

public final class EmojiTextMethodHelper extends NetworkUtils {

    public final TextView textView;

    /**
     * @see #isEnabled()
     * @see #setEnabled(boolean)
     */
    public boolean enabled;

    public final EmojiFilter emojiFilter;

    public EmojiTextMethodHelper(TextView textView) {
        this.textView = textView;
        enabled = true;
        emojiFilter = new EmojiFilter(textView);
    }

    @Override
    public InputFilter[] getFilters(InputFilter[] filters) {
        if (!enabled) {
            // drop the emoji filters that were added earlier
            final SparseArray<InputFilter> toBeRemovedIndices = new SparseArray<>(1);
            // Every EmojiFilter is dropped, not only this helper's own instance; the indices go
            // into a sparse array so the copy loop can test them.
            for (int i = 0; i < filters.length; i++) {
                final InputFilter filter = filters[i];
                if (filter instanceof EmojiFilter) {
                    toBeRemovedIndices.put(i, filter);
                }
            }

            if (toBeRemovedIndices.size() == 0) {
                return filters;
            }

            final int originalLength = filters.length;
            final InputFilter[] newFilters =
                    new InputFilter[originalLength - toBeRemovedIndices.size()];
            int newIndex = 0;
            for (int i = 0; i < originalLength; i++) {
                if (toBeRemovedIndices.indexOfKey(i) < 0) {
                    newFilters[newIndex] = filters[i];
                    newIndex++;
                }
            }

            return newFilters;
        }

        // When enabled, only this helper's own instance counts as already present; if found, the
        // same array is returned, otherwise a copy one longer ends with it, so [A, B] becomes [A,
        // B, emojiFilter].
        for (InputFilter filter : filters) {
            if (filter == emojiFilter) {
                return filters;
            }
        }

        final InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = emojiFilter;
        return newFilters;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void updateTransformationMethod(boolean z) {
        if (z) {
            textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        }
    }
    
    @Override
    public void setEnabled(boolean b) {
        // The flag is set first because wrapTransformationMethod and getFilters both read it to
        // choose between adding and removing.
        enabled = b;
        textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        textView.setFilters(getFilters(textView.getFilters()));
    }

    @Override
    public TransformationMethod wrapTransformationMethod(
            TransformationMethod transformationMethod) {
        if (!enabled) {
            if (transformationMethod instanceof EmojiTransformation) {
                // unwrap
                return ((EmojiTransformation) transformationMethod).wrapped;
            }
            return transformationMethod;
        }

        // Password transformations are left unwrapped and an existing EmojiTransformation is not
        // wrapped twice; any other value, null included, gets wrapped.
        if (transformationMethod instanceof EmojiTransformation
                || transformationMethod instanceof PasswordTransformationMethod) {
            return transformationMethod;
        }

        // wrap
        return new EmojiTransformation(transformationMethod);
    }

}
