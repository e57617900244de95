package app.tops.ui

/**
 * A tap on a photo of the tops list.
 */
sealed interface ViewEvent
