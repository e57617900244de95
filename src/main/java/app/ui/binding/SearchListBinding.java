package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Pairs a search input with a RecyclerView. Both references are final and set once.
 */
public final class SearchListBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final TextInputEditText searchInput;

    public SearchListBinding(RecyclerView recyclerView, TextInputEditText textInputEditText) {
        this.recyclerView = recyclerView;
        this.searchInput = textInputEditText;
    }
}
