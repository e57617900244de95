/*
 * Holds a nested header binding, a RecyclerView and a ProgressBar in final fields set by the
 * constructor; getRoot is left to a concrete subclass.
 */
package app.ui.binding;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding2 implements androidx.viewbinding.ViewBinding {
    public ProgressListBinding2(ItemHeaderBinding content, RecyclerView recyclerView, ProgressBar progressBar) {
        this.content = content;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    public final ItemHeaderBinding content;

    public final RecyclerView recyclerView;

    public final ProgressBar progressBar;
}
