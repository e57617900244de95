/*
 * Resumes one coroutine from either an HMS token request or a Retrofit call. A token string or a
 * 2xx response body resumes it with a value, while SDK errors, call failures and non-2xx responses
 * resume it with an exception.
 */
package app.hms.listener

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import live.hms.video.error.HMSException
import live.hms.video.signal.init.HMSTokenListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class TokenContinuationListener<T>(val continuation: Continuation<T>) : HMSTokenListener, Callback<T> {

    override fun onError(error: HMSException) {
        continuation.resumeWithException(error)
    }

    override fun onFailure(call: Call<T>, t: Throwable) = continuation.resumeWithException(t)

    override fun onResponse(call: Call<T>, response: Response<T>) =
        if (response.raw().isSuccessful) {
            continuation.resume(response.body() as T)
        } else {
            continuation.resumeWithException(HttpException(response))
        }

    /**
     * The cast is unchecked, so T must be String when this object serves as a token listener.
     */
    override fun onTokenSuccess(string: String) = continuation.resume(string as T)
}
