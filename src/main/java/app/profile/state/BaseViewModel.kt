package app.profile.state

import statestore.AlarmIdProvider
import mutation.StateMutator
import paging.PagingFlow
import androidx.lifecycle.ViewModel
import app.media.util.EventChannel
import kotlinx.coroutines.flow.n_2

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
        (store.stateFlow as n_2<State>).i(state)
    }

    protected fun getState(): State {
        // The cast is unchecked; the store starts from initialState and setState accepts only
        // State.
        return store.stateFlow.value as State
    }

    fun getEvents(): PagingFlow<Event> {
        return kotlinx.coroutines.flow.d_2.u(eventChannel.channel as kotlinx.coroutines.channels.a_2<Event>)
    }

    fun mutateState(mutator: StateMutator<State>) {
        store.mutate(mutator)
    }
}
