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

/**
 * Feeds both the SDK token callback and a Retrofit callback into one continuation, so only one
 * callback may fire per instance.
 */
class TokenContinuationListener(val continuation: Continuation<Any?>) : HMSTokenListener, Callback<Any?> {

    override fun onError(error: HMSException) {
        continuation.resumeWithException(error)
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) = continuation.resumeWithException(t)

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) =
        if (response.raw().isSuccessful) {
            continuation.resume(response.body())
        } else {
            continuation.resumeWithException(HttpException(response))
        }

    override fun onTokenSuccess(string: String) = continuation.resume(string)
}
