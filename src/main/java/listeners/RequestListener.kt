package listeners

/** The image-request listener of the photo grids: logs a failed load. */
typealias RequestListener = images.ErrorFactory
