/*
 * Ties an Emotion value to a post id and that post's preview URL.
 */
package app.notifications

import com.evritro.app.common.models.data.Emotion

data class NewPostEmotion(
    val postId: String,
    val emotionType: Emotion,
    val postPreviewUrl: String,
)
