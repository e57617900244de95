/*
 * Pairs a preview image URL with the original image URL.
 */
package app.imageinfo

data class ImageInfo(val previewImageUrl: String, val originalImageUrl: String)
