package report

/**
 * What a report is filed against, with the reporter's message.
 */
sealed interface Report
