/*
 * Pairs a RecyclerView with an EditText search field; the abstract class leaves getRoot to a
 * subclass.
 */
package app.ui.binding;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerEditBinding implements androidx.viewbinding.ViewBinding {
    public RecyclerEditBinding(RecyclerView recyclerView, EditText searchField) {
        this.recyclerView = recyclerView;
        this.searchField = searchField;
    }

    public final RecyclerView recyclerView;

    public final EditText searchField;
}
