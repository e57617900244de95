/*
 * Success state holding the stream result whose url and streamId the collector uses.
 */
package app.broadcast.flow

import app.broadcast.StreamCreatedResult

data class SuccessState(val infoWithUrl: StreamCreatedResult) : BroadcastState() {
    /**
     * Accepts untyped data and casts it, so anything other than a StreamCreatedResult throws.
     */
    constructor(data: Any?) : this(data as StreamCreatedResult)
}
