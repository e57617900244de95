/*
 * An EmptyResult carrying an optional cause; equality, hash and text all depend on that cause.
 */
package app.channels

class Closed constructor(
    @JvmField
    val cause: Throwable?
) : EmptyResult() {

    override fun equals(other: Any?): Boolean =
        other is Closed && cause == other.cause

    override fun hashCode(): Int =
        cause.hashCode()

    override fun toString(): String = "Closed(${cause})"
}
