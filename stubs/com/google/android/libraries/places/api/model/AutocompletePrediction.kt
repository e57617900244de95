// Stand-in for the Google Places SDK's AutocompletePrediction: one place's id and its texts.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.style.CharacterStyle

class AutocompletePrediction(
    val placeId: String,
    private val primaryText: String,
    private val secondaryText: String,
) {
    /**
     * Ignores style; the real SDK applies it to the matched text.
     */
    fun getPrimaryText(style: CharacterStyle?): SpannableString = SpannableString(primaryText)

    fun getSecondaryText(style: CharacterStyle?): SpannableString = SpannableString(secondaryText)

    fun getFullText(style: CharacterStyle?): SpannableString = SpannableString("$primaryText, $secondaryText")

    override fun toString(): String = "AutocompletePrediction{placeId=$placeId, primaryText=$primaryText}"
}
