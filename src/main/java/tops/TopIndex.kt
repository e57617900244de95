/*
 * Pairs the list of top category names with the top photos.
 */
package tops

data class TopIndex(
    val topCategories: List<String>,
    val topPhotos: List<TopPhoto>
)
