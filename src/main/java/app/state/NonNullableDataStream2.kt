package app.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** A screen state that always holds a value; [update] applies a change to the current one. */
class NonNullableDataStream2<S : Any>(initial: S) {
    val flow: MutableStateFlow<S> = MutableStateFlow(initial)

    val state: MutableStateFlow<S>
        get() = flow

    fun update(mutator: (S) -> S) {
        flow.update(mutator)
    }
}
