/*
 * Holds one country from the remote list, parsed by Gson; @Keep stops shrinking from removing or
 * renaming it.
 */
package com.evritro.app.feature_location.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CountryListResponseItem(
    @field:SerializedName("alpha2Code") val alpha2Code: String,
    @field:SerializedName("countryName") val countryName: String
)
