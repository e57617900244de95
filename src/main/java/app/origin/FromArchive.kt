/*
 * FrameOrigin variant naming an archived document, by its id, as the source.
 */
package app.origin

data class FromArchive(
    val documentId: String
) : FrameOrigin
