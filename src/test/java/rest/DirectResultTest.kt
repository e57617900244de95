package rest

import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class DirectResultTest {

    interface Api {
        suspend fun get(): Result<String>
    }

    /** Retrofit answers this way when the response arrives before the caller has suspended. */
    private fun answeringAtOnce(result: Result<String>) =
        Proxy.newProxyInstance(Api::class.java.classLoader, arrayOf(Api::class.java)) { _, _, _ -> result } as Api

    @Test
    fun aResultAnsweredAtOnceReachesTheCallerBoxedOnce() = runBlocking {
        assertEquals("x", unboxingDirectResults(Api::class.java, answeringAtOnce(Result.success("x"))).get().getOrThrow())
        val failure = IllegalStateException("down")
        assertEquals(failure, unboxingDirectResults(Api::class.java, answeringAtOnce(Result.failure(failure))).get().exceptionOrNull())
    }
}
