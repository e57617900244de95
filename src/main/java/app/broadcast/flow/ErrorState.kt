/*
 * Failure state whose message is toasted before the screen is left.
 */
package app.broadcast.flow

data class ErrorState(val message: String) : BroadcastState()
