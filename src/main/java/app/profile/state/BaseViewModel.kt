/*
 * Base view model that keeps screen state in a store and one-off events in a channel. State is
 * read from the store's state flow. It is changed either by replacing the flow's value or by
 * passing a mutator to the store. Events go in through sendEvent and come out through the events
 * flow.
 */
package app.profile.state

import statestore.AlarmIdProvider
import mutation.StateMutator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.util.EventChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch as startCoroutine

abstract class BaseViewModel<State : UiState, Event : RegistrationEvent>(initialState: State) : ViewModel() {

    val store = AlarmIdProvider(initialState)
    private val eventChannel = EventChannel<Event>(12)

    fun sendEvent(event: Event) {
        eventChannel.send(event)
    }

    /**
     * Needs the store's stateFlow to be a MutableStateFlow at runtime, or the cast throws
     * ClassCastException.
     */
    fun setState(state: State) {
        (store.stateFlow as MutableStateFlow<State>).value = state
    }

    fun getState(): State {
        return store.stateFlow.value as State
    }

    val events: Flow<Event> get() {
        // receiveAsFlow hands each event to a single collector, so several collectors split the
        // events between them.
        return (eventChannel.channel as Channel<Event>).receiveAsFlow()
    }

    fun mutateState(mutator: StateMutator<State>) {
        store.mutate(mutator)
    }

    /**
     * state and currentState both return getState().
     */
    val state: State
        @JvmName("state") get() = getState()

    val currentState: State
        @JvmName("currentState") get() = getState()

    fun updateState(mutator: StateMutator<State>) {
        mutateState(mutator)
    }

    /**
     * Runs on viewModelScope, so the job is cancelled when the view model is cleared.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.startCoroutine(block = block)
}
