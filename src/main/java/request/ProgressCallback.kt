package request

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * An image request listener told only when to show and hide its progress: at the start, and when
 * the request ends in success, error or cancel.
 */
interface ProgressCallback : ImageRequest.Listener {
    fun showProgress()

    fun hideProgress()

    fun onSuccess()

    override fun onStart(request: ImageRequest) = showProgress()

    override fun onCancel(request: ImageRequest) = hideProgress()

    override fun onError(request: ImageRequest, result: ErrorResult) = hideProgress()

    override fun onSuccess(request: ImageRequest, result: SuccessResult) = onSuccess()
}
