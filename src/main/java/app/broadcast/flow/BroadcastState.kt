package app.broadcast.flow

/**
 * State of the broadcast's start: Idle, Loading, SuccessState, ErrorState or StreamFailed.
 */
abstract class BroadcastState

object Idle : BroadcastState()

object LoadingState : BroadcastState()

typealias Loading = LoadingState

object StreamFailed : BroadcastState()
