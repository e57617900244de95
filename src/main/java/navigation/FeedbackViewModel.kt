package navigation

import android.net.Uri
import androidx.lifecycle.ViewModel
import app.userdata.ProviderWrapper
import kotlinx.coroutines.channels.Channel

/**
 * Activity-wide holder of the deep links that the launch intent carried; MainFrag collects them
 * while a signed-in screen is shown.
 */
class FeedbackViewModel(
    private val userProvider: ProviderWrapper,
) : ViewModel() {

    class DeepLinks {
        val events = Channel<ContentKey>(Channel.BUFFERED)
    }

    val deepLinks = DeepLinks()

    /**
     * Reads https://app.example/deeplink?postId=|streamId=|profileId= (see buildDeeplinkUrl);
     * returns false when the uri is no deep link of the app.
     */
    fun handleDeepLink(uri: Uri?): Boolean {
        val key = uri?.takeIf { it.host == "app.example" && it.path == "/deeplink" }?.let(::toContentKey)
            ?: return false
        return deepLinks.events.trySend(key).isSuccess
    }

    fun openChats() {
        deepLinks.events.trySend(BackNavigation)
    }

    private fun toContentKey(uri: Uri): ContentKey? {
        val initiatorId = uri.getQueryParameter("initiatorId")
        uri.getQueryParameter("postId")?.let { return FeedItemKey(initiatorId, it) }
        uri.getQueryParameter("streamId")?.let { return LiveStreamKey(initiatorId, it) }
        uri.getQueryParameter("profileId")?.let { return ProfileKey(initiatorId, it) }
        return null
    }
}
