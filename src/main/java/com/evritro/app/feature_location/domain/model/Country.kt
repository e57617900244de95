/*
 * Parcelable country model whose natural order, used when sorting, compares names only and ignores
 * the code.
 */
package com.evritro.app.feature_location.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Country(
    val code: String,
    val name: String
) : Parcelable, Comparable<Country> {

    override fun compareTo(other: Country): Int = name.compareTo(other.name)
}
