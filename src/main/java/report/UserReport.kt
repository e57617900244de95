package report

/**
 * A report filed against a user.
 */
data class UserReport(val userId: String, val message: String) : Report
