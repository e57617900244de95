package coauthorship

/**
 * A stream whose photos the current user co-authored, with its cover and the number of its photos.
 */
data class CoAuthorshipStream(
    val id: String,
    val title: String,
    val coverImageUrl: String,
    val photoCount: Int,
) {
    val streamId: String get() = id

    val imageUrl: String get() = coverImageUrl

    val count: Int get() = photoCount
}
