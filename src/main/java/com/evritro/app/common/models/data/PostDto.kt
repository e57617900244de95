/*
 * Describes one post: its photo, text, live stream details, photographer, engagement counts and
 * awards, plus optional per-user state such as my emotion and favorite.
 */
package com.evritro.app.common.models.data

import androidx.annotation.Keep

@Keep
data class PostDto(
    val id: String,
    val notSafeContent: Boolean,
    val previewPhotoUrl: String,
    val description: String,
    val location: String,
    val hashTags: List<String>,
    val category: List<String>,
    val liveDate: String,
    val streamTitle: String,
    val streamWallpaper: String,
    val streamPromoters: List<StreamPromoterDto>,
    val photographer: UserDto,
    val totalComments: Int,
    val totalEmotions: Int,
    val myEmotion: Emotion? = null,
    val isFavorite: Boolean? = null,
    val coAuthorshipConfirmed: Boolean,
    val awards: List<Award>? = null,
    val ambassadorChoices: List<AmbassadorChoiceDto>? = emptyList(),
    val photoSize: String? = null,
)
