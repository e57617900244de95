/*
 * Wraps a list of transcript segments under the results key.
 */
package live.hms.video.sdk.transcripts

import H5.b_2

data class HmsTranscripts(
    @b_2("results") val transcripts: List<HmsTranscript> ,
)
