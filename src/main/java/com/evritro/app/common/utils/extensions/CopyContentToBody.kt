package com.evritro.app.common.utils.extensions

import android.net.Uri
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Copies the contents from a given [fileUri] to a [destinationFile].
 *
 * This function reads the contents from the provided [fileUri] and writes them to
 * the [destinationFile].
 *
 * ## Parameters
 *
 * @param fileUri The URI of the source file to be copied.
 * @param destinationFile The destination file where the contents will be copied.
 *
 * @return The written file, or `null` if the source can't be opened or copying fails.
 *
 * @see [Uri]
 * @see [File]
 *
 */
internal suspend fun Fragment.copyContentToBody(
    fileUri: Uri,
    destinationFile: File,
): File? = try {
    val context = requireContext()
    // openInputStream may return null, which makes the result null; use closes the stream even if
    // writing throws.
    context.contentResolver.openInputStream(fileUri)?.use { inputStream ->
        destinationFile.outputStream().use { outputStream -> inputStream.copyTo(outputStream) }
        destinationFile
    }
} catch (e: Exception) {
    // Any error, including requireContext on a detached fragment, becomes null.
    null
}
