package app.result

/**
 * A successful [ContactSupportEvent].
 *
 * @property [id] The returned id.
 */
data class Success(val id: String) : ContactSupportEvent
