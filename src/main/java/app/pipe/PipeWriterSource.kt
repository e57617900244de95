/*
 * A queued task whose mode is fixed by the constructor. The sink-only constructor (mode 0) writes
 * the sink's next chunk on each run. The named constructor (mode 1) cancels the sink's call.
 */
package app.pipe

import java.io.IOException
import tasks.QueuedTask

class PipeWriterSource private constructor(
    val sink: StreamConnection,
    val mode: Int,
    name: String
) : QueuedTask(name, true) {

    constructor(name: String, sink: StreamConnection) : this(sink, 1, name)

    constructor(sink: StreamConnection) : this(sink, 0, "${sink.name} writer")

    override fun runOnce(): Long {
        return when (mode) {
            0 -> {
                try {
                    if (sink.writeNext()) 0L else -1L
                } catch (e: IOException) {
                    sink.fail(e, null)
                    -1L
                }
            }
            else -> {
                // The !! throws if the sink has no call when this runs.
                sink.call!!.cancel()
                -1L
            }
        }
    }
}
