/*
 * Holds one page of identifiable items, with an IntRange as its bounds.
 */
package app.paging

import kotlin.ranges.IntRange as PageBounds

data class DataPage<T : Identifiable>(
    val bounds: PageBounds,
    val dataList: List<T>,
)
