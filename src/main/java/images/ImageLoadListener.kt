package images

import coil.request.ImageRequest

/**
 * The image-request listener that screens pass to coil; kind tells which screen's load failed in
 * the log (0 when the screen gives none).
 */
fun ImageLoadListener(kind: Int = 0): ImageRequest.Listener = ErrorFactory(kind)
