package model

/**
 * A 100ms room code with the role it joins as.
 */
data class RoomCodeItem(
    val role: String,
    val code: String
) {
    val key: String get() = role

    val value: String get() = code
}

typealias RoleEntry = RoomCodeItem
