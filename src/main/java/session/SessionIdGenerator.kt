package session

import java.util.UUID

/** One id per app session: made when Koin first creates the single, and the same for every screen after. */
class SessionIdGenerator {

    val sessionId: String = UUID.randomUUID().toString()
}
