/*
 * Groups the top categories, a nullable category and the winner entries.
 */
package com.evritro.app.feature_tops.data.remote

import androidx.annotation.Keep

@Keep
data class TopIndexResponse(
    val topCategories: List<CategoryResponse>,
    val category: String?,
    val winners: List<WinnerResponse>
)
