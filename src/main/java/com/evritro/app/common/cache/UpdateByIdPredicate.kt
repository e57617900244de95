/*
 * Accepts items whose id equals targetId.
 */
package com.evritro.app.common.cache

class UpdateByIdPredicate(
    private val targetId: String
) : (Identifiable) -> Boolean {
    override fun invoke(item: Identifiable) = item.id == targetId
}
