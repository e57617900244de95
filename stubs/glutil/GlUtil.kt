// Stand-in for RootEncoder's GlUtil: builds no GL program; shader texts are read from the raw resource when there is one.
package glutil

import android.content.Context

object GlUtil {
    @JvmStatic
    fun checkGlError(op: String) {}

    @JvmStatic
    fun createProgram(vertexSource: String, fragmentSource: String): Int = 0

    @JvmStatic
    fun readRawText(context: Context, rawId: Int): String =
        runCatching { context.resources.openRawResource(rawId).bufferedReader().use { it.readText() } }.getOrDefault("")
}
