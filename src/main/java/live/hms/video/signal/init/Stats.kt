/*
 * Holds two optional sampling settings, either of which may be null.
 */
package live.hms.video.signal.init

import H5.b_2

data class Stats(
    @b_2("maxSampleWindowSize") val maxSampleWindowSize: Float?,
    @b_2("maxSamplePushInterval") val maxSamplePushInterval: Float?
)
