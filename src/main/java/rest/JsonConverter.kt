/*
 * Converter factory that hands every JSON request and response body to a GsonConverterFactory
 * built on the given Gson. ApiService adds it after the scalars factory, so it sees only the types
 * that factory declines.
 */
package rest

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * JSON bodies through the app's Gson.
 */
class JsonConverter(gson: Gson) : Converter.Factory() {

    /**
     * Built once here and shared by both overrides below.
     */
    private val gsonFactory = GsonConverterFactory.create(gson)

    /**
     * The annotations and retrofit are passed through unchanged.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? = gsonFactory.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? =
        gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
