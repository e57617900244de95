/*
 * Wraps a channel value. Equality and hash follow value, and toString prints Closed values as they
 * are and all others as Value(...).
 */
package app.channels

class ChannelResult<T> constructor(
        val value: Any?
) {

    override fun equals(other: Any?): Boolean =
            other is ChannelResult<*> && value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String =
            if (value is Closed) value.toString() else "Value($value)"

    companion object {

        @JvmField
        val EMPTY = EmptyResult()
    }
}
