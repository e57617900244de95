/*
 * Passes each call unchanged to the wrapped predicate.
 */
package com.evritro.app.common.cache

class FirstPredicateWrapper(
    private val predicate: (Identifiable) -> Boolean
) : (Identifiable) -> Boolean {
    override fun invoke(item: Identifiable) = predicate(item)
}
