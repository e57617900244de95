package app.broadcast.flow

import streaminfo.StreamCreatedResult

/**
 * Stream created. Its url starts the stream and turns on the broadcast controls.
 */
data class SuccessState(val infoWithUrl: StreamCreatedResult) : BroadcastState()
