package navigation

/**
 * What a deep link opens: a post, a live stream, a profile, or the chats.
 */
sealed interface ContentKey

/** Opens the chats tab. */
data object BackNavigation : ContentKey
