/*
 * Feeds each Outcome from a broadcast flow into the BroadcastViewModel's observable fields,
 * picking a handler by the constructor's type: 0 for a stream start result, 1 for one room code
 * string, any other value for a list of Param entries. In every handler, Loading sets LoadingState
 * and ErrorResult sets ErrorState with its message on broadcastState, and only SuccessResult
 * differs. The emitted value is cast without a check, so type must match the flow being collected.
 */
package app.broadcast.flow

import com.evritro.app.feature_broadcast.presenter.broadcast.BroadcastViewModel
import kotlinx.coroutines.flow.FlowCollector
import streaming.Param
import streaming.StreamCreatedResult
import timber.log.Timber
import ui.ErrorResult
import ui.Loading
import ui.Outcome
import ui.SuccessResult

/**
 * Collects broadcast use-case results and pushes them into the presenter's state.
 */
class StreamStateCollector(
    val presenter: BroadcastViewModel,
    val type: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> handleStartStreamState(value as Outcome<StreamCreatedResult?>)
            1 -> handleRoomCodesState(value as Outcome<String?>)
            else -> handleRoomCodesForEventsState(value as Outcome<*>)
        }
    }

    private fun handleStartStreamState(result: Outcome<StreamCreatedResult?>) {
        Timber.d("startStreamUseCase: $result")
        when (result) {
            is Loading -> {
                presenter.broadcastState.value = LoadingState
            }
            is ErrorResult -> {
                presenter.broadcastState.value = ErrorState(result.message)
            }
            is SuccessResult -> {
                presenter.broadcastState.value = SuccessState(result.data)
                // streamStarted is raised only on success, after broadcastState already holds the
                // created stream data.
                presenter.streamStarted.value = true
            }
        }
    }

    private fun handleRoomCodesState(result: Outcome<String?>) {
        when (result) {
            is ErrorResult -> {
                presenter.broadcastState.value = ErrorState(result.message)
            }
            is Loading -> {
                presenter.broadcastState.value = LoadingState
            }
            is SuccessResult -> {
                // Success updates roomCodes only and leaves broadcastState as it was; a null data
                // value throws at this cast.
                presenter.roomCodes.value = RoomCreated(result.data as String)
            }
        }
    }

    private fun handleRoomCodesForEventsState(result: Outcome<*>) {
        when (result) {
            is ErrorResult -> {
                presenter.broadcastState.value = ErrorState(result.message)
            }
            is Loading -> {
                presenter.broadcastState.value = LoadingState
            }
            is SuccessResult -> {
                // The first Param keyed speaker, and on the next line listener, supplies each
                // code; if either is missing or has a null value, the !! throws.
                val speakerCode = (result.data as Iterable<Param>).find { it.key == "speaker" }?.value!!
                val listenerCode = (result.data as Iterable<Param>).find { it.key == "listener" }?.value!!
                presenter.roomCodes.value = RoomCodesCreated(speakerCode, listenerCode)
            }
        }
    }
}
