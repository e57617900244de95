/*
 * A header that shows text and the back button, and hides broadcast.
 */
package app.feed

data class TextState(
    val text: String? = null,
    override val showBackButton: Boolean = true,
    override val isBroadcastShown: Boolean = false
) : HeaderState()
