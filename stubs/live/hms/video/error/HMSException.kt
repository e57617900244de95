// Stand-in for 100ms's HMSException: an SDK error with its code and description.
package live.hms.video.error

class HMSException(
    val code: Int = 0,
    val description: String = "",
) : Exception(description)
