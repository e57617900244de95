package rest

import com.google.gson.Gson
import com.skydoves.retrofit.adapters.result.ResultCallAdapterFactory
import http.ServiceClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import kotlin.coroutines.Continuation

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

    inline fun <reified T> create(): T = unboxingDirectResults(T::class.java, retrofit.create(T::class.java))
}

private val unboxResult = Result::class.java.getMethod("unbox-impl")

/**
 * A suspend call whose answer arrives before the caller has suspended returns at once, and Retrofit
 * then returns the boxed `Result`. On that path Kotlin expects a suspend function declared to
 * return `Result` to hand back the unboxed value (the boxed one only when it resumes the caller),
 * so the caller boxed it again and got a Result inside a Result. This proxy unboxes such answers.
 */
@Suppress("UNCHECKED_CAST")
fun <T> unboxingDirectResults(service: Class<T>, delegate: T): T =
    Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
        val answer = try {
            method.invoke(delegate, *args.orEmpty())
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        if (answer is Result<*> && args?.lastOrNull() is Continuation<*>) unboxResult.invoke(answer) else answer
    } as T
