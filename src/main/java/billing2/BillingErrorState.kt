/*
 * A billing state that holds the failure behind it; equality and hash depend only on the
 * throwable, so two errors match only when their throwables are equal.
 */
package billing2

class BillingErrorState(val throwable: Throwable) : BillingState {

    override fun toString(): String {
        return "Error(throwable=$throwable)"
    }

    override fun hashCode(): Int {
        return throwable.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillingErrorState) return false
        if (throwable != other.throwable) return false
        return true
    }
}
