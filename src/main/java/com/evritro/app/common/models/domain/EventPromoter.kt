/*
 * Sealed Parcelable promoter that is either a model or a photographer, each pairing a user with an
 * invite.
 */
package com.evritro.app.common.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface EventPromoter : Parcelable {
    val user: User
    val invite: Invite

    /**
     * Only this variant carries a model-release flag.
     */
    @Parcelize
    data class Model(
        override val user: User,
        override val invite: Invite,
        val isModelReleaseSigned: Boolean,
    ) : EventPromoter

    @Parcelize
    data class Photographer(
        override val user: User,
        override val invite: Invite,
    ) : EventPromoter
}
