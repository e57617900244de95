package com.evritro.app.common.models.domain

import androidx.annotation.Keep

/**
 * Crop ratio of a post photo; value is the ConstraintLayout dimension ratio ("W:H").
 */
@Keep
enum class PostPhotoAspectRatio(val value: String) {
    RATIO_4_5("4:5"),
    RATIO_3_5("3:5"),
    RATIO_3_2("3:2"),
    RATIO_1_1("1:1"),
    RATIO_16_9("16:9"),
    RATIO_9_16("9:16");

    val constraintRatio: String
        get() = value
}
