/*
 * Accepts an item only when its id equals targetId.
 */
package com.evritro.app.common.cache

class TargetIdPredicate(private val targetId: String) : (Identifiable) -> Boolean {
    override fun invoke(item: Identifiable) = item.id == targetId
}
