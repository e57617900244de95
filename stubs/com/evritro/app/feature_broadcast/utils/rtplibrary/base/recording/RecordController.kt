// Stand-in for RootEncoder's RecordController (repackaged by the app): never records to a file.
package com.evritro.app.feature_broadcast.utils.rtplibrary.base.recording

class RecordController {
    enum class Status { STARTED, STOPPED, RECORDING, PAUSED, RESUMED }

    var status: Status = Status.STOPPED

    fun isRecording(): Boolean = status == Status.RECORDING
}
