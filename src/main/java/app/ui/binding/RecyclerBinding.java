/*
 * Abstract view-binding base holding one RecyclerView, stored once by the constructor; subclasses
 * supply getRoot.
 */
package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding implements androidx.viewbinding.ViewBinding {
    public final RecyclerView list;

    public RecyclerBinding(
        RecyclerView list) {
        this.list = list;
    }
}
