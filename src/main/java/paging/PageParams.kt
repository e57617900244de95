package paging

/**
 * One page request: offset is the number of items to skip (sent as the page/skip value), pageSize
 * the number of items to take; cursor, where a list pages by time, the last item's timestamp.
 */
data class PageParams(
    val offset: Int,
    val pageSize: Int,
    val cursor: Long? = null,
) {
    val page: Int
        get() = offset

    val key: Int
        get() = offset

    val limit: Int
        get() = pageSize

    val size: Int
        get() = pageSize
}
