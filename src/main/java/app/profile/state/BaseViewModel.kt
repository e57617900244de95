package app.profile.state

import statestore.AlarmIdProvider
import mutation.StateMutator
import androidx.lifecycle.ViewModel
import app.media.util.EventChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Keeps the current State in a store and delivers one-off Event values separately.
 */
abstract class BaseViewModel<State : UiState, Event : RegistrationEvent>(initialState: State) : ViewModel() {

    private val store = AlarmIdProvider(initialState)
    private val eventChannel = EventChannel<Event>(12)

    protected fun sendEvent(event: Event) {
        eventChannel.send(event)
    }

    protected fun setState(state: State) {
        (store.stateFlow as MutableStateFlow<State>).value = state
    }

    protected fun getState(): State {
        // The cast is unchecked; the store starts from initialState and setState accepts only
        // State.
        return store.stateFlow.value as State
    }

    fun getEvents(): Flow<Event> {
        return (eventChannel.channel as Channel<Event>).receiveAsFlow()
    }

    fun mutateState(mutator: StateMutator<State>) {
        store.mutate(mutator)
    }
}
