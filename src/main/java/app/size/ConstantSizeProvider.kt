/*
 * Returns one fixed size, Size.DEFAULT when none is given.
 */
package app.size

data class ConstantSizeProvider(
    private val size: Size = Size.DEFAULT
) : SizeProvider {

    override suspend fun resolveSize(): Size = size
}
