/*
 * Clickable text span for the registration screen that opens its text as a link through the
 * registration fragment.
 */
package app.registration.state

import android.text.style.ClickableSpan
import android.view.View
import links.LinkOpener
import com.evritro.app.common.utils.extensions.LinkType
import com.evritro.app.feature_auth.presenter.registration.RegistrationFrag

class LinkClickableSpan(
    private val frag: RegistrationFrag,
    private val text: String?,
    private val index: Int
) : ClickableSpan() {
    /**
     * Opens text with LinkType.UNSPECIFIED using the fragment's context. Nothing happens if the
     * fragment has no context at that moment.
     */
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                frag.context?.let { LinkOpener.openLink(it, LinkType.UNSPECIFIED, text) }
            }
            else -> {
                frag.context?.let { LinkOpener.openLink(it, LinkType.UNSPECIFIED, text) }
            }
        }
    }
}
