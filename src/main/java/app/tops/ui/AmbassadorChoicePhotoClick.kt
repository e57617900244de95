/*
 * View event carrying the list position and post id of a clicked photo.
 */
package app.tops.ui

data class AmbassadorChoicePhotoClick(val index: Int, val postId: String) : ViewEvent
