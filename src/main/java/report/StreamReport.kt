package report

/**
 * A report filed against a stream.
 */
data class StreamReport(val streamId: String, val message: String) : Report
