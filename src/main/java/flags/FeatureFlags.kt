/*
 * Holds a set of features and a mutable copy of the per-feature values from the given map; EMPTY
 * has neither.
 */
package flags

class FeatureFlags(
    val flags: Set<Feature>,
    map: Map<Feature, Any>
) {
    val values: MutableMap<Feature, Any> = mutableMapOf()

    init {
        for ((feature, value) in map) {
            values[feature] = value
        }
    }

    companion object {
        val EMPTY = FeatureFlags(emptySet(), emptyMap())
    }
}
