/*
 * Gives authentication failures one base type whose nested subclasses mark which input or step
 * failed, so callers can route an error to the matching field; each carries a user-facing message.
 */
package com.evritro.app.feature_auth.domain

abstract class AuthException(message: String) : Exception(message) {
    /**
     * Narrows the inherited nullable message to non-null; every constructor passes a String up to
     * Exception, so the !! holds.
     */
    override val message: String
        get() = super.message!!

    class Common(message: String): AuthException(message)
    class VerificationCode(message: String): AuthException(message)
    class EmailUnconfirmed(message: String): AuthException(message)
    class Email(message: String): AuthException(message)
    class Name(message: String): AuthException(message)
    class Address(message: String): AuthException(message)
    class Country(message: String): AuthException(message)
    class UserNameAndEmail(message: String): AuthException(message)
    class Verification(message: String): AuthException(message)
    class Password(message: String): AuthException(message)
    class Login(message: String): AuthException(message)
}
