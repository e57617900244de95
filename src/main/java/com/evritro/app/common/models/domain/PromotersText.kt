package com.evritro.app.common.models.domain

import android.content.Context
import com.evritro.app.R

/**
 * The names of the event's promoters, owner first: "A", "A and B", or for more
 * "A, B and others (N accounts)".
 */
fun EventPromoters.joinNames(and: String, andOthers: String, accounts: String): String {
    val names = listOfNotNull(owner?.user?.name) + otherPromoters.map { it.user.name }
    return when (names.size) {
        0 -> ""
        1 -> names[0]
        2 -> "${names[0]} $and ${names[1]}"
        else -> "${names[0]}, ${names[1]} $andOthers (${names.size} $accounts)"
    }
}

fun EventPromoters.toPromotersText(context: Context): String = joinNames(
    context.getString(R.string.PromoterJoiner_and),
    context.getString(R.string.PromoterJoiner_and_others),
    context.getString(R.string.EventDetails_accounts),
)
