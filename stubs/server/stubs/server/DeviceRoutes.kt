// Stand-in for the app's launch and exit tracking on the "Api" backend (network.ActivityApi): each
// launch is recorded with the device it came from and answers whether the user is blocked in the
// app and is an ambassador; each exit is recorded. All in memory.
package stubs.server

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class DeviceRoutes(private val server: StandInServer) {

    /** Users an admin has blocked in the app. */
    val blockedInApp: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** (userId, device id) of each launch, and the user of each exit, in order. */
    val launches = CopyOnWriteArrayList<Pair<String, String?>>()
    val exits = CopyOnWriteArrayList<String>()

    fun install(): DeviceRoutes {
        server.route("POST", "/device/v1/launch-app") { r, _ ->
            val me = server.user(r.userId)
            launches += me.id to r.str("id")
            mapOf(
                "uploadNewAppVersion" to false, "latestVersion" to "1.0",
                "isUserBlockedInApp" to (me.id in blockedInApp), "isAmbassador" to me.isAmbassador,
            )
        }
        server.route("POST", "/device/v1/exit-app") { r, _ ->
            exits += server.user(r.userId).id
            null
        }
        return this
    }
}
