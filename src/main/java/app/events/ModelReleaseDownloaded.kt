/*
 * A RegistrationEvent carrying a single Uri; equality compares that Uri.
 */
package app.events

import android.net.Uri
import app.profile.state.RegistrationEvent

data class ModelReleaseDownloaded constructor(
       val uri: Uri
       ) : RegistrationEvent
