// Stand-in for RootEncoder's styleable attributes of OpenGlView: six plain attributes, read with their defaults.
package attrs

object Styleable {
    @JvmField
    val openGlView = intArrayOf(
        android.R.attr.enabled, android.R.attr.gravity, android.R.attr.checked,
        android.R.attr.scrollX, android.R.attr.scrollY, android.R.attr.fadingEdge,
    ).sortedArray()
}
