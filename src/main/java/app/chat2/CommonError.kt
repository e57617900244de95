/*
 * ChatCreateResult variant that carries nothing but an error message text.
 */
package app.chat2

data class CommonError(
    val message: String
) : ChatCreateResult
