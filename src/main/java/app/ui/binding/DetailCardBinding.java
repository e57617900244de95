/*
 * Abstract view-binding base grouping an ItemHeaderBinding, a ContentCardBinding and two text
 * views; the constructor stores all four as given, and getRoot is left to subclasses.
 */
package app.ui.binding;

import android.widget.TextView;

public abstract class DetailCardBinding implements androidx.viewbinding.ViewBinding {
    public final ItemHeaderBinding header;
    public final ContentCardBinding content;
    public final TextView titleText;
    public final TextView subtitleText;

    public DetailCardBinding(
        ItemHeaderBinding header,
        ContentCardBinding content,
        TextView titleText,
        TextView subtitleText) {
        this.header = header;
        this.content = content;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
