// Stand-in for the Firebase Remote Config backend: the project's parameters, as set in the console,
// and each fetch an app makes. All in memory.
package stubs.server

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class RemoteConfigRoutes(private val server: StandInServer) {

    /** The template's parameters: key to value. */
    val parameters = ConcurrentHashMap<String, String>()

    /** The project of each fetch, in order. */
    val fetches = CopyOnWriteArrayList<String>()

    fun install(): RemoteConfigRoutes {
        server.route("POST", "/v1/projects/{project}/namespaces/firebase:fetch") { _, (project) ->
            fetches += project
            mapOf("entries" to parameters.toMap(), "state" to if (parameters.isEmpty()) "NO_TEMPLATE" else "UPDATE")
        }
        return this
    }
}
