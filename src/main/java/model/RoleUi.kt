package model

/**
 * A peer's role in the voice room, named as the room's roles are.
 */
sealed class RoleUi(val name: String)

/** Listens only. */
object CollectionRole : RoleUi("listener")

/** Speaks in the room. */
object SpeakerRole : RoleUi("speaker")

/** Put on stage without asking the peer. */
object ForcedRole : RoleUi("stage")
