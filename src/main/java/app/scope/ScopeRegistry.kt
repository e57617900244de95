package app.scope

import definitions.DefinitionHolder
import mapping.MappingKeys
import org.koin.core.instance.a_2
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.UUID

/**
 * Registry of definitions and instances, compared by a random identifier.
 */
class ScopeRegistry(
    /**
     * Is registry enabled
     */
    val enabled: Boolean,
) {
    /**
     * Random identifier; two registries are equal only when it matches
     */
    val instanceId: String = UUID.randomUUID().toString()

    /**
     * Definitions keyed by their mapping
     */
    val definitions: HashMap<String, DefinitionHolder> = hashMapOf()

    /**
     * Instances added through [addInstance]
     */
    val instances: HashSet<a_2> = hashSetOf()

    val pending: HashSet<Any?> = hashSetOf()

    val modules: ArrayList<Any?> = arrayListOf()

    /**
     * Save definition in a HashMap under its mapping key
     */
    fun registerDefinition(holder: DefinitionHolder) {
        val definition = holder.definition
        // The key is built from the definition's b, c and a, in that order; a holder whose key
        // already exists replaces the earlier one.
        val mapping: String = MappingKeys.mappingKey(definition.b, definition.c, definition.a)
        definitions[mapping] = holder
    }

    /**
     * Save instance in a HashSet
     */
    fun addInstance(instance: a_2) {
        instances.add(instance)
    }

    /**
     * Equality ignores contents and enabled, so two registries holding the same definitions are
     * still unequal unless instanceId matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScopeRegistry) return false
        if (instanceId != other.instanceId) return false
        return true
    }

    /**
     * Hashes instanceId alone, so hashing agrees with equals.
     */
    override fun hashCode(): Int = instanceId.hashCode()
}
