/*
 * Names the search kinds as parcelable singletons, so a chosen kind can travel in a Bundle or in
 * saved state.
 */
package com.evritro.app.feature_search.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SearchType : Parcelable {

    @Parcelize
    data object EventSearch : SearchType()

    @Parcelize
    data object UserSearch : SearchType()

    @Parcelize
    data object TagSearch : SearchType()

    @Parcelize
    data object LocationSearch : SearchType()

}
