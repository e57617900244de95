/*
 * Binds a search results layout by finding its children by ID, checking four required views but
 * keeping only the RecyclerView and the search field. Any missing view makes bind throw
 * NullPointerException naming it. getRoot returns the recycler view's parent rather than a stored
 * root.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evritro.app.R;

public final class SearchResultsBinding implements ViewBinding {
    public SearchResultsBinding(RecyclerView recyclerView, EditText searchField) {
        this.recyclerView = recyclerView;
        this.searchField = searchField;
    }

    public static SearchResultsBinding bind(View view) {
        // id tracks the lookup in progress, so the exception names the first missing view. If the
        // progress bar is absent, for example, id is search_progress_bar when the throw is
        // reached.
        int id = R.id.content_bottom_text_view;
        TextView results_empty_textView = (TextView) ViewBindings.findChildViewById(view, R.id.content_bottom_text_view);
        if (results_empty_textView != null) {
            id = R.id.search_results_recycler_view;
            RecyclerView search_results_recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.search_results_recycler_view);
            if (search_results_recyclerView != null) {
                id = R.id.search_progress_bar;
                // The progress bar is only checked for presence and is not stored in the binding.
                if (((ProgressBar) ViewBindings.findChildViewById(view, R.id.search_progress_bar)) != null) {
                    id = R.id.subscription_search_field;
                    EditText subscription_search_field = (EditText) ViewBindings.findChildViewById(view, R.id.subscription_search_field);
                    if (subscription_search_field != null) {
                        // The root view has to be a ConstraintLayout.
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        // Only the recycler view and the search field are passed on. The text view
                        // found first is dropped once checked, and the cast above throws
                        // ClassCastException for a root of any other type.
                        return new SearchResultsBinding(
                            search_results_recyclerView,
                            subscription_search_field);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final RecyclerView recyclerView;

    public final EditText searchField;

    // No root view is kept: the views stand directly in the layout's root, so that is their parent.
    @Override
    @NonNull
    public View getRoot() {
        return (View) recyclerView.getParent();
    }
}
