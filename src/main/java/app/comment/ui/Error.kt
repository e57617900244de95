/*
 * Comments event carrying an error message to report.
 */
package app.comment.ui

data class Error(val message: String) : CommentsEvent
