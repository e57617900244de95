/*
 * View event carrying the rating type picked by a click.
 */
package app.tops.ui

import com.evritro.app.feature_tops.domain.model.RatingType

data class RatingPhotoClick(val ratingType: RatingType) : ViewEvent
