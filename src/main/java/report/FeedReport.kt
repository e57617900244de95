package report

/**
 * A report filed against a feed.
 */
data class FeedReport(val feedId: String, val message: String) : Report
