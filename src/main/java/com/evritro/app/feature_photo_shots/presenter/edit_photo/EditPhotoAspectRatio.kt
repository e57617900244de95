package com.evritro.app.feature_photo_shots.presenter.edit_photo

import com.evritro.app.common.models.domain.PostPhotoAspectRatio

/** The crop frame's width part, read from the ratio's "W:H" value. */
internal val PostPhotoAspectRatio.width: Int
    get() = value.substringBefore(':').toInt()

/** The crop frame's height part, read from the ratio's "W:H" value. */
internal val PostPhotoAspectRatio.height: Int
    get() = value.substringAfter(':').toInt()
