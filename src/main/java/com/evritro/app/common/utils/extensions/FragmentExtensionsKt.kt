/*
 * Fragment helpers that start coroutines on the view lifecycle, show the post menu and toasts,
 * build https deep links, and copy content URIs into cache files. Coroutine work goes through
 * launch, which uses viewLifecycleOwner.lifecycleScope, and then launchImmediate, which adds
 * Dispatchers.Main.immediate and an optional repeatOnLifecycle. The flow collectors are built on
 * launchImmediate, so call them only while the fragment has a view.
 */
package com.evritro.app.common.utils.extensions

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evritro.app.common.utils.createTimestampedFile
import com.evritro.app.feature_feed.presenter.PostMenuFrag
import com.evritro.app.feature_photo_shots.presenter.local_gallery.LocalGalleryFrag
import ui.interaction.PostMenuResultListener
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun Fragment.showPostMenu(
    onCopyLink: () -> Unit,
    onReport: () -> Unit,
    onBlock: () -> Unit,
) {
    val frag = PostMenuFrag()
    frag.show(childFragmentManager, frag.tag)
    // The listener is bound to viewLifecycleOwner, so it is removed when the view is destroyed,
    // and only results under the POST_MENU_RESULT key reach it.
    childFragmentManager.setFragmentResultListener(
        "POST_MENU_RESULT",
        viewLifecycleOwner,
        PostMenuResultListener(onCopyLink, onReport, onBlock, this, 0),
    )
}

fun Fragment.listenEditText(text: EditText, onChange: (String) -> Unit) {
    // A null state collects once for the whole view lifetime and is not paused while stopped.
    launchImmediate(null) {
        // wait for 300 ms of typing silence before reporting the text
        text.listenTextChange().debounce(300L).collect { onChange(it) }
    }
}

suspend fun copyContentTo(
    frag: LocalGalleryFrag,
    toFile: File,
    fromUri: Uri,
) = withContext(Dispatchers.IO) {
    // Runs on IO and evaluates to the byte count from copyTo, or to null when the resolver returns
    // no stream; FileOutputStream overwrites any existing content of toFile.
    frag.requireContext().contentResolver.openInputStream(fromUri)?.use { input ->
        FileOutputStream(toFile).use { output -> input.copyTo(output) }
    }
}

fun Fragment.launch(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job = try {
    viewLifecycleOwner.lifecycleScope.launch(context) { block() }
} catch (ex: IllegalArgumentException) {
    // An IllegalArgumentException from launching becomes an already failed Job instead of reaching
    // the caller.
    CompletableDeferred<Unit>().apply { completeExceptionally(ex) }
}

fun Fragment.launchImmediate(
    state: Lifecycle.State? = null,
    block: suspend CoroutineScope.() -> Unit,
) = launch(Dispatchers.Main.immediate) {
    // With a state, repeatOnLifecycle starts block each time the lifecycle reaches that state,
    // cancels it when the lifecycle drops below it, and suspends until the view is destroyed.
    if (state == null) block() else viewLifecycleOwner.repeatOnLifecycle(state, block)
}

fun Fragment.showToast(message: String) {
    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
}

fun <T> Fragment.listenEvents(flow: Flow<T>, block: suspend (T) -> Unit) =
    launchImmediate(Lifecycle.State.STARTED) { flow.collect { block(it) } }

fun <T> Fragment.handleState(flow: Flow<T>, handler: suspend (T) -> Unit) {
    launchImmediate(Lifecycle.State.STARTED) { flow.collect { handler(it) } }
}

fun <T> Fragment.consumeFlow(flow: Flow<T>, block: suspend (T) -> Unit): Job =
    launchImmediate(null) { flow.collect { block(it) } }

fun buildDeeplinkUrl(vararg params: Pair<String, String>): String {
    val b = Uri.Builder()
        .scheme("https")
        .authority("app.example")
        .appendPath("/deeplink".drop(1))

    params.forEach { (key, value) -> b.appendQueryParameter(key, value) }
    return b.build().toString()
}

fun buildPostLink(postId: String) =
    buildDeeplinkUrl("postId" to postId)

fun buildProfileLink(profileId: String) =
    buildDeeplinkUrl("profileId" to profileId)

fun copyUriToCacheFile(context: Context, uri: Uri): File? {
    val cacheDir = context.cacheDir
    return try {
        // A null stream returns null, and any exception while reading or writing also gives null.
        val inputStream = context.contentResolver.openInputStream(uri) ?: return null
        inputStream.use { stream ->
            val bytes = stream.readBytes()
            writeBytesToFile(uri, context, cacheDir, bytes)
        }
    } catch (e: Exception) {
        null
    }
}

fun writeBytesToFile(
    uri: Uri,
    context: Context,
    cacheDir: File,
    bytes: ByteArray,
): File {
    val mimeType = context.contentResolver.getType(uri)
    // An unknown or null MIME type falls back to the jpg extension.
    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: "jpg"
    val outFile = createTimestampedFile(cacheDir, extension)
    FileOutputStream(outFile).use { it.write(bytes) }
    return outFile
}
