package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Pairs a search input with a RecyclerView. Both references are final and set once.
 */
public abstract class SearchListBinding implements androidx.viewbinding.ViewBinding {
    public final RecyclerView recyclerView;
    public final TextInputEditText searchInput;

    public SearchListBinding(RecyclerView recyclerView, TextInputEditText textInputEditText) {
        this.recyclerView = recyclerView;
        this.searchInput = textInputEditText;
    }
}
