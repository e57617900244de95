package rest

import com.google.gson.Gson
import com.skydoves.retrofit.adapters.result.ResultCallAdapterFactory
import http.ServiceClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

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

    inline fun <reified T> create(): T = retrofit.create(T::class.java)
}
