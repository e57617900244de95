/*
 * Converts network DTOs for posts, stream events, stream promoters and users into domain models,
 * replacing null optional fields with empty strings, false or enum defaults. Post and stream event
 * conversion both pass their promoter lists to toEventPromoters. That function splits off the
 * stream owner and turns each promoter into a Photographer or Model via toEventPromoter and
 * toPromoterUser. The list helpers map element by element and keep order, and every User built
 * here has a null databaseId.
 */
package app.mappers

import app.misc.MiscUtils
import com.evritro.app.common.models.data.PostDto
import com.evritro.app.common.models.data.StreamEventDto
import com.evritro.app.common.models.data.StreamPromoterDto
import com.evritro.app.common.models.data.UserDto
import com.evritro.app.common.models.domain.AmbassadorChoice
import com.evritro.app.common.models.domain.EventPromoter
import com.evritro.app.common.models.domain.EventPromoter.Model
import com.evritro.app.common.models.domain.EventPromoter.Photographer
import com.evritro.app.common.models.domain.EventPromoters
import com.evritro.app.common.models.domain.Invite
import com.evritro.app.common.models.domain.Post
import com.evritro.app.common.models.domain.Post.Reaction
import com.evritro.app.common.models.domain.PostPhotoAspectRatio
import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.common.models.domain.User
import com.evritro.app.common.models.domain.UserRole
import com.evritro.app.feature_tops.domain.model.RatingType
import java.util.Date

/**
 * Builds a Post as seen by userId, with isSynchronized always true. Null awards entries are dropped
 * and unknown rating names become RatingType.NONE. A null or unmatched photoSize falls back to
 * 4:5.
 */
fun PostDto.toPost(checkAmbassador: Boolean, userId: String): Post {
    // Reaction is looked up by the constant name of myEmotion, so each emotion name must also
    // exist in Reaction, and a null myEmotion gives Reaction.NONE. The photographer User is built
    // positionally, with the seventh argument, databaseId, set to null.
    return Post(
        id = id,
        info = description,
        location = location,
        categories = category,
        hashTags = hashTags,
        liveDate = liveDate,
        notSafeContent = notSafeContent,
        previewPhotoUrl = previewPhotoUrl,
        photographer = User(
            photographer.id,
            photographer.name,
            photographer.userName ?: "",
            photographer.avatar,
            photographer.isLive,
            photographer.isAmbassador,
            null,
        ),
        totalComments = totalComments,
        totalEmotions = totalEmotions,
        myReaction = myEmotion?.let { Reaction.valueOf(it.name) } ?: Reaction.NONE,
        isFavorite = isFavorite ?: false,
        isSynchronized = true,
        isCoAuthorshipConfirmed = coAuthorshipConfirmed,
        promoters = streamPromoters.toEventPromoters(),
        streamTitle = streamTitle,
        streamWallpaper = streamWallpaper,
        topRatingList = awards?.filterNotNull()
            ?.map { runCatching { RatingType.valueOf(it.name) }.getOrDefault(RatingType.NONE) }
            ?: emptyList(),
        ambassadorChoices = ambassadorChoices?.map {
            // Missing name, avatar and userName become empty strings and missing flags become
            // false, and a null list yields an empty one. isChosenByMe below is true only when
            // checkAmbassador is set and some choice id equals userId; with checkAmbassador false
            // it is false even if userId is listed.
            AmbassadorChoice(
                id = it.id,
                avatar = it.avatar ?: "",
                name = it.name ?: "",
                userName = it.userName ?: "",
                isLive = it.isLive ?: false,
                isActive = it.isActive ?: false,
                isAmbassador = it.isAmbassador ?: false,
            )
        } ?: emptyList(),
        isChosenByMe = checkAmbassador && ambassadorChoices?.firstOrNull { it.id == userId }!=null,
        aspectRatio = when(this.photoSize){
            "ONE_TO_ONE" -> PostPhotoAspectRatio.RATIO_1_1
            "THREE_TO_FIVE" -> PostPhotoAspectRatio.RATIO_3_5
            "THREE_TO_TWO" -> PostPhotoAspectRatio.RATIO_3_2
            else -> PostPhotoAspectRatio.RATIO_4_5
        }
    )
}

/**
 * Every post in the list is converted with the same checkAmbassador and userId, so all are judged
 * for one viewer.
 */
fun List<PostDto>.toPosts(checkAmbassador: Boolean, userId: String): List<Post> = map {
    it.toPost(
        checkAmbassador, userId
    )
}

fun List<StreamEventDto>.toStreamEvents(): List<StreamEvent> {
    return map { it.toStreamEvent() }
}

fun List<StreamPromoterDto>.toEventPromoters(): EventPromoters {
    // Only the first entry flagged isStreamOwner becomes the owner; if none is flagged, owner is
    // null.
    val promoters = firstOrNull { it.isStreamOwner }
    // Entries are removed by equality with the owner, so with no owner every entry stays in
    // otherPromoters, and a second flagged owner lands there too unless it equals the first.
    val others = filter { it != promoters }.map { it.toEventPromoter() }
    return EventPromoters(owner = promoters?.toEventPromoter(), otherPromoters = others)
}

/**
 * isLive and databaseId are always null here, and a null userName becomes an empty string.
 */
fun StreamPromoterDto.toPromoterUser(): User {
    return User(
        id = this.userId,
        name = this.name,
        userName = this.userName ?: "",
        avatar = this.avatarUrl,
        isLive = null,
        isAmbassador = this.isAmbassador,
        databaseId = null
    )
}

fun StreamPromoterDto.toEventPromoter(): EventPromoter {
    // The when is an expression with no else branch, so it must cover each UserRole value. Both
    // branches build the Invite the same way, and a null acceptedAt falls back to the current time
    // instead of being parsed.
    return when (streamRole) {
        UserRole.LEAD_PHOTOGRAPHER -> {
            Photographer(user = toPromoterUser(),
                invite = Invite(
                    isAccepted = this.isInviteAccepted,
                    acceptedAt = this.acceptedAt?.let { MiscUtils.parseIsoDate(it) } ?: Date()))
        }
        UserRole.MODEL -> {
            // A null isModelReleaseSigned counts as not signed.
            Model(
                user = toPromoterUser(),
                invite = Invite(
                    isAccepted = this.isInviteAccepted,
                    acceptedAt = this.acceptedAt?.let { MiscUtils.parseIsoDate(it) } ?: Date()
                ),
                isModelReleaseSigned = this.isModelReleaseSigned ?: false
            )
        }
    }
}

fun UserDto.toUser(): User {
    val user =
        User(
            id = id,
            name = name,
            userName = userName ?: "",
            avatar = avatar,
            isLive = isLive,
            isAmbassador = isAmbassador,
            databaseId = null,
        )
    return user
}

fun List<UserDto>.toUsers(): List<User> {
    return map {
        it.toUser()
    }
}

/**
 * willStartAt is always parsed with MiscUtils.parseIsoDate, and streamPromoters is split into
 * owner and others by toEventPromoters.
 */
fun StreamEventDto.toStreamEvent(): StreamEvent {
    return StreamEvent(
        id = id,
        type = type,
        status = status,
        audioLink = audioStreamUrl,
        streamLink = videoStreamUrl,
        wallpaper = wallpaperUrl,
        categories = category,
        hashTags = hashTags,
        title = title,
        description = description,
        location = location,
        willStartAt = MiscUtils.parseIsoDate(willStartAt),
        price = ticketPrice,
        soldInvitesCount = soldTickets,
        duration = duration,
        promoters = streamPromoters.toEventPromoters(),
        isTicketBought = isTicketBought
    )
}
