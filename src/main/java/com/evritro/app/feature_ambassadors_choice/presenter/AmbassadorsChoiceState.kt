package com.evritro.app.feature_ambassadors_choice.presenter

import com.evritro.app.common.models.domain.AmbassadorChoice

/**
 * The ambassadors who chose a post; null until the arguments are read.
 */
data class AmbassadorsChoiceState(
    val list: List<AmbassadorChoice>?,
)
