/*
 * Wraps a Throwable as a UI event with value equality, so two events holding equal throwables
 * compare equal and share a hash.
 */
package app.navigation

class ErrorEvent(val throwable: Throwable) : UiEvent {
    override fun equals(other: Any?): Boolean =
        if (this === other) true
        else if (other !is ErrorEvent) false
        else if (this.throwable != other.throwable) false
        else true

    override fun hashCode(): Int = this.throwable.hashCode()

    override fun toString(): String = "Error(throwable=" + this.throwable + ")"
}
