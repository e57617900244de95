/*
 * Rebuilds the two string arguments of the co-authors photos screen from a navigation Bundle.
 * fromBundle reads eventTitle first and then streamId, and throws IllegalArgumentException as soon
 * as either key is absent or holds null. Any instance it returns therefore has both values
 * non-null.
 */
package app.coauthors.nav

import android.os.Bundle
import androidx.navigation.NavArgs

data class CoAuthorsPhotosFragArgs(
    val eventTitle: String,
    val streamId: String
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CoAuthorsPhotosFragArgs {
            bundle.setClassLoader(CoAuthorsPhotosFragArgs::class.java.classLoader)
            // An absent key and a key holding null get different messages, so a caller can tell a
            // missing argument from a null one. streamId goes through the same two checks below.
            var eventTitle: String?
            if (bundle.containsKey("eventTitle")) {
                eventTitle = bundle.getString("eventTitle")
                if (eventTitle == null) {
                    throw IllegalArgumentException("Argument \"eventTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"eventTitle\" is missing and does not have an android:defaultValue")
            }
            var streamId: String?
            if (bundle.containsKey("streamId")) {
                streamId = bundle.getString("streamId")
                if (streamId == null) {
                    throw IllegalArgumentException("Argument \"streamId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"streamId\" is missing and does not have an android:defaultValue")
            }
            return CoAuthorsPhotosFragArgs(eventTitle, streamId)
        }
    }
}
