package extensions

/**
 * True when both lists hold the same elements the same number of times, in any order.
 */
fun <T> List<T>.sameElements(other: List<T>): Boolean =
    size == other.size && groupingBy { it }.eachCount() == other.groupingBy { it }.eachCount()
