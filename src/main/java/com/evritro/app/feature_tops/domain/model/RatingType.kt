package com.evritro.app.feature_tops.domain.model

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.evritro.app.R

/**
 * A top list of posts. The name is what the server takes for the rating feed; NONE stands for an
 * award this app version does not know.
 */
@Keep
enum class RatingType(@StringRes val labelRes: Int) {
    TOP_BY_DAY(R.string.top_day),
    TOP_10(R.string.top_10),
    TOP_100(R.string.top_100),
    MOST_ARTISTIC(R.string.most_artistic),
    MOST_INSPIRATIONAL(R.string.most_inspirational),
    MOST_ORIGINAL(R.string.most_original),
    NONE(R.string.top_day),
}
