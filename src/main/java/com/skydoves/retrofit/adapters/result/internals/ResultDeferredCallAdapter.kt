package com.skydoves.retrofit.adapters.result.internals

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.awaitResponse
import java.lang.reflect.Type

/**
 * A [CallAdapter] for processing the [Deferred] of what you can get the [Result].
 *
 * @param responseType The Java Type returned by [responseType].
 * @param coroutineScope Instance of a launcher [CoroutineScope].
 */
internal class ResultDeferredCallAdapter<T : Any>(
  private val responseType: Type,
  private val rawType: Class<*>,
  private val coroutineScope: CoroutineScope,
) : CallAdapter<T, Deferred<Result<T>>> {

  override fun responseType(): Type = responseType

  override fun adapt(call: Call<T>): Deferred<Result<T>> {
    val deferred = CompletableDeferred<Result<T>>()
    // Cancelling the Deferred cancels the call, whether or not it has executed yet.
    deferred.invokeOnCompletion {
      if (deferred.isCancelled) {
        call.cancel()
      }
    }
    coroutineScope.launch {
      try {
        val response = call.awaitResponse()
        val value = mappingResponse<T>(response, rawType)
        deferred.complete(Result.success(value))
      } catch (exception: Exception) {
        deferred.complete(Result.failure(exception))
      }
    }
    return deferred
  }
}
