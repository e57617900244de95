package app.size

import app.util.checks.Dimension

/**
 * An immutable data class that represents a size, defined by a
 * [width] and [height].
 */
data class Size(
    val width: Dimension,
    val height: Dimension
) {
    companion object {
        /**
         * Default size with both width and height set to OriginalDimension.
         */
        val DEFAULT = Size(OriginalDimension, OriginalDimension)
    }
}
