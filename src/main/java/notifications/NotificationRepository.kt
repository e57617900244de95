package notifications

import com.evritro.app.feature_stream_chat.data.repo.StreamChatRepoImpl
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Gives the stream screens the chat repository whose socket messages they observe, and the
 * dispatcher to observe them on.
 */
class NotificationRepository(
    val repository: StreamChatRepoImpl,
    val dispatcher: CoroutineDispatcher,
)
