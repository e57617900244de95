/*
 * Keeps a mutable state flow created from a null argument, and a PagingStateFlow wrapped around
 * it.
 */
package app.navigation2;

import androidx.lifecycle.ViewModel;
import flows.PagingStateFlow;
import flows.PagingFlowFactory;
import kotlinx.coroutines.flow.MutableStateFlow;



public final class PostViewModel extends ViewModel {
    public final PagingStateFlow stateHolder;
    public final MutableStateFlow mutableState =
            PagingFlowFactory.create(null);

    {
        // Runs after the mutableState initializer, which comes earlier in the class, so
        // mutableState is already assigned here.
        stateHolder = new PagingStateFlow(mutableState);
    }


}
