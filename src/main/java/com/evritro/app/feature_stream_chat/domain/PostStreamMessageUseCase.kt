/*
 * Posts a chat message to a stream on the injected dispatcher and returns a chat entry built from
 * the current user's profile. The profile is fetched first, and the message is posted inside
 * flatMapResult on that profile result.
 */
package com.evritro.app.feature_stream_chat.domain

import chat.ChatMessage
import com.evritro.app.common.utils.flatMapResult
import com.evritro.app.feature_profile.domain.usecase.GetCurrentUserProfile
import com.evritro.app.feature_stream_chat.data.repo.StreamChatRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PostStreamMessageUseCase(
    private val streamChatRepo: StreamChatRepoImpl,
    private val getCurrentUserProfile: GetCurrentUserProfile,
    private val scope: CoroutineDispatcher,
) {
    /**
     * The result type is Any because the blank case yields Unit while a sent message yields a
     * ChatMessage.
     */
    suspend operator fun invoke(
        streamId: String,
        message: String,
    ): Result<Any> = withContext(scope) {
        // Blank messages are not sent; they count as a success
        if (message.isBlank()) return@withContext Result.success(Unit)
        getCurrentUserProfile().flatMapResult { me ->
            streamChatRepo.postMessage(streamId, message).map {
                // The name and avatar come from the profile fetched before the post, and the text
                // is the untrimmed original.
                ChatMessage(
                    name = me.bio.name,
                    avatarUrl = me.bio.avatar,
                    message = message,
                )
            }
        }
    }
}
