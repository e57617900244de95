/*
 * ViewModel holding the EventSearch use case passed at construction, with no other state or
 * behaviour.
 */
package app.diff;


import androidx.lifecycle.ViewModel;
import com.evritro.app.feature_search.domain.usecase.EventSearch;

public final class SearchViewModel extends ViewModel {
    public final EventSearch useCase;

    public SearchViewModel(final EventSearch eventSearch) {
        this.useCase = eventSearch;
    }
}
