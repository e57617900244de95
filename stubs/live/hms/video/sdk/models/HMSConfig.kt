// Stand-in for 100ms's HMSConfig: who joins, with which auth token.
package live.hms.video.sdk.models

data class HMSConfig(
    val userName: String,
    val authtoken: String,
)
