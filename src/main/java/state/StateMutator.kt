package state

import com.evritro.app.common.models.domain.User

/** The callback a user row reports a tap with. */
typealias StateMutator = (User) -> Unit
