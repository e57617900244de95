/*
 * Turns Retrofit callbacks and Google Play Services task listeners into the result of a suspended
 * coroutine by resuming the held CancellableContinuation. Retrofit calls go through onResponse and
 * onFailure(Call, Throwable), where callbackType decides whether a successful response is
 * unwrapped to its body or passed through whole. Task results come through onComplete or
 * onFailure(Exception). In onFailure(Exception), an ApiException is turned into an empty list
 * rather than an error.
 */
package app.callback

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResumeCallback(
    val continuation: CancellableContinuation<Any?>,
    val callbackType: Int
) : Callback<Any?>, OnFailureListener, OnCompleteListener<Any?> {

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (callbackType) {
            2 -> {
                handleSuccessResponse(call, response)
            }
            else -> {
                // For every callbackType other than 2 the whole Response is the result, so non-2xx
                // statuses arrive as normal values and the caller has to check isSuccessful
                // itself.
                continuation.resume(response)
            }
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        when (callbackType) {
            2 -> {
                handleFailure(call, t)
            }
            else -> {
                continuation.resumeWithException(t)
            }
        }
    }

    /**
     * An ApiException resumes the coroutine normally with an empty list, so the caller sees no
     * items instead of an error; any other exception is thrown into the coroutine.
     */
    override fun onFailure(exception: Exception) {
        when (exception) {
            is ApiException -> continuation.resume(emptyList<Any>())
            else -> continuation.resumeWithException(exception)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val result: Result<Any?> = if (task.isSuccessful) {
            Result.success(task.result)
        } else {
            // A failed task that carries no exception still fails the coroutine, with a generic
            // Exception.
            Result.failure(task.exception ?: Exception("Unexpected exception (Firebase)"))
        }
        // The isActive guard skips a continuation that was cancelled or already resumed, for
        // example by onFailure on the same task, because resuming a CancellableContinuation twice
        // throws IllegalStateException.
        if (continuation.isActive) {
            continuation.resumeWith(result)
        }
    }

    private fun handleSuccessResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            response.body()?.let {
                continuation.resume(it)
            } ?: run {
                // The Invocation tag gives the service interface and method names, which are used
                // only to build the error message.
                val invocation = call.request().tag(Invocation::class.java)!!
                with(invocation) {
                    val exception = KotlinNullPointerException(
                        "Response from ${service().name}.${method().name}" +
                        " was null but response body type was declared as non-null"
                    )
                    continuation.resumeWithException(exception)
                }
            }
        } else {
            // Non-2xx responses fail the coroutine with an HttpException that wraps the Response.
            continuation.resumeWithException(HttpException(response))
        }
    }

    private fun handleFailure(call: Call<Any?>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
