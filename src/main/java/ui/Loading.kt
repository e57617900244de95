/*
 * Any two Loading instances compare equal and share hash 0.
 */
package ui

class Loading : Outcome<Nothing>() {
    override fun equals(other: Any?): Boolean = other is Loading

    override fun hashCode(): Int = 0

    override fun toString(): String = "Loading"
}
