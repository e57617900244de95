// Stand-in for RootEncoder's CameraHelper (repackaged by the app): only the camera facing.
package com.evritro.app.feature_broadcast.utils.encoder.input.video

object CameraHelper {
    enum class Facing { BACK, FRONT }
}
