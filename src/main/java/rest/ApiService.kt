package rest

import com.google.gson.Gson
import com.skydoves.retrofit.adapters.result.ResultCallAdapterFactory
import http.ServiceClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlin.concurrent.thread
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted

/**
 * Builds the API interfaces of one backend: calls answer `Result`, plain-text bodies are read as
 * String and the rest as JSON. In debug every interface is checked when it is created.
 */
class ApiService(
    client: ServiceClient,
    @Suppress("unused") gson: Gson,
    converter: JsonConverter,
    debug: Boolean,
) {

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(client.baseUrl)
        .client(client.okHttpClient)
        .addCallAdapterFactory(ResultCallAdapterFactory.create())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(converter)
        .validateEagerly(debug)
        .build()

    inline fun <reified T> create(): T = resumingDirectResults(T::class.java, retrofit.create(T::class.java))
}

/**
 * A suspend call whose answer arrives before the caller has suspended returns it at once, and the
 * callers Kotlin compiles don't agree on how a `Result` returned that way is passed: some box it
 * again (a Result inside a Result), some cast it. Only a resumed caller gets it one way for all, so
 * such answers are handed over as a suspended call hands them: the caller is resumed on its own
 * dispatcher.
 */
@Suppress("UNCHECKED_CAST")
fun <T> resumingDirectResults(service: Class<T>, delegate: T): T =
    Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
        val answer = try {
            method.invoke(delegate, *args.orEmpty())
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        val caller = args?.lastOrNull() as? Continuation<Any?>
        if (answer is Result<*> && caller != null) {
            thread { caller.intercepted().resumeWith(Result.success(answer)) }
            COROUTINE_SUSPENDED
        } else answer
    } as T
