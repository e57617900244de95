package app.util

/**
 * How many items follow the first one, as shown in "A and N others" labels; 0 for an empty list.
 */
fun List<*>.getAdditionalCount(): Int = (size - 1).coerceAtLeast(0)
