/*
 * Accepts items whose id equals the id of newItem.
 */
package com.evritro.app.common.cache

class SameIdPredicate(
    private val newItem: Identifiable
) : (Identifiable) -> Boolean {
    override fun invoke(item: Identifiable) = item.id == newItem.id
}
