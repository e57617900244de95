package app.state

import kotlinx.coroutines.flow.MutableStateFlow

/** A screen state that the view model sets and the screen collects. */
class StateHolder<S>(initial: S) {
    val flow: MutableStateFlow<S> = MutableStateFlow(initial)
}
