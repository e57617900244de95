package app.comment.ui

/**
 * What a comment or reply row reports to the comments screen.
 */
sealed interface CommentsAdapterCallback
