package app.navigation2;

import flows.PagingStateFlow;
import flows.PagingFlowFactory;

import androidx.lifecycle.U_2;

import kotlinx.coroutines.flow.n_2;

public final class PostViewModel extends U_2 {
    public final PagingStateFlow stateHolder;
    public final n_2 mutableState =
            PagingFlowFactory.create(null);

    {
        // Runs after mutableState is initialised, because Java initialises fields and blocks in
        // textual order.
        stateHolder = new PagingStateFlow(mutableState);
    }


}
