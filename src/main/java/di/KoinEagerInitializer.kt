/*
 * Runs queued eager instances once and times the run. Its registry nests Multiplexers: the third
 * slot holds a logger, and the second slot holds a table whose third slot maps entries to a_2
 * instances.
 */
package di

import app.core.Multiplexer
import org.koin.core.instance.a_2
import org.koin.core.logger.Level
import providers.AlarmIdProvider
import scopes.ScopeTable

class KoinEagerInitializer {

    val registry: Multiplexer = Multiplexer(6)

    fun createEagerInstances(){
        val logger = registry.third as AlarmIdProvider
        logger.isLoggable(Level.DEBUG)
        val time = System.nanoTime()
        val eager = registry.second as Multiplexer
        val instances = eager.third as HashMap<*, a_2>
        val values = instances.values

        if(values.isNotEmpty()){
            val parent = eager.first as Multiplexer
            // One default context, built from the parent's provider and the ScopeTable root, is
            // shared by every instance in the loop.
            val default = Multiplexer(parent.third as AlarmIdProvider, (parent.first as ScopeTable).root, null)

            values.forEach {
                it.b(default)
            }
        }

        // The map is emptied after the run, so a second call finds nothing to create.
        instances.clear()
        // Nanoseconds become fractional milliseconds, e.g. 2,500,000 ns gives 2.5.
        val dur = (System.nanoTime() - time)/1e6

        val msg = "Eager instances created in $dur ms"
        if (logger.isLoggable(Level.DEBUG)) {
            // The message is built, but nothing receives it
        }
    }

    val createdAtStart: Boolean = true
}
