/*
 * Wraps a Retrofit Call so every outcome arrives as a successful Response holding a Kotlin Result.
 * Status, cancel, timeout and request go straight to the delegate. Both execute and enqueue pass
 * the delegate's response through mappingResponse with paramType, and any Exception becomes
 * Result.failure.
 */
package com.skydoves.retrofit.adapters.result.internals

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.awaitResponse
import java.lang.reflect.Type

/**
 * The [Call] implementation for the use of Retrofit Call Adapter Factory.
 *
 * @param delegate Instance of a [Call] interface.
 * @param coroutineScope Instance of a launcher [CoroutineScope].
 */
internal class ResultCall<T : Any>(
  private val delegate: Call<T>,
  private val paramType: Type,
  private val coroutineScope: CoroutineScope,
) : Call<Result<T>> {
  override fun isExecuted(): Boolean = delegate.isExecuted

  override fun isCanceled(): Boolean = delegate.isCanceled

  override fun timeout(): Timeout = delegate.timeout()

  /**
   * Blocks the calling thread until the delegate finishes and never throws an Exception to the
   * caller.
   */
  override fun execute(): Response<Result<T>> = runBlocking {
    try {
      val value = mappingResponse<T>(delegate.execute(), paramType)
      Response.success(Result.success(value))
    } catch (exception: Exception) {
      Response.success(Result.failure(exception))
    }
  }

  /**
   * Clones the delegate so the copy can run again with the same type and scope.
   */
  override fun clone(): Call<Result<T>> = ResultCall(delegate.clone(), paramType, coroutineScope)

  override fun cancel() {
    delegate.cancel()
  }

  override fun enqueue(callback: Callback<Result<T>>) {
    // Only onResponse is ever called; a CancellationException while awaiting is also caught and
    // reported as failure.
    coroutineScope.launch {
      try {
        val response = delegate.awaitResponse()
        val value = mappingResponse<T>(response, paramType)
        callback.onResponse(this@ResultCall, Response.success(Result.success(value)))
      } catch (exception: Exception) {
        callback.onResponse(this@ResultCall, Response.success(Result.failure(exception)))
      }
    }
  }

  override fun request(): Request = delegate.request()
}
