package statestore

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import mutation.StateMutator

/**
 * Holds a screen state; changes are applied atomically through a StateMutator.
 */
class AlarmIdProvider<S>(initialState: S) {

    val stateFlow: MutableStateFlow<S> = MutableStateFlow(initialState)

    fun mutate(mutator: StateMutator<S>) {
        stateFlow.update { mutator.mutate(it) }
    }
}
