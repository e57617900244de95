package images

import coil.request.ErrorResult
import coil.request.ImageRequest
import timber.log.Timber

/**
 * The image-request listener of a screen's image loads: a failed load is logged with the screen's
 * kind (7 = scheduled stream update, 23 = publish photo), and the view keeps its placeholder.
 */
class ErrorFactory(val kind: Int) : ImageRequest.Listener {

    override fun onError(request: ImageRequest, result: ErrorResult) {
        Timber.w(result.throwable, "Image load failed (kind %d): %s", kind, request.data)
    }
}
