/*
 * Shows a bottom sheet asking the user to sign a model release. Its message is an HTML string
 * resource rendered as styled text. Taps on the positive button and on the message go to callbacks
 * from the caller, which default to doing nothing, and the sheet does not dismiss itself on either
 * tap.
 */
package com.evritro.app.feature_model_release.presenter.dialogs

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evritro.app.R
import com.evritro.app.databinding.BottomDialogAcceptModelReleaseBinding

class SignModelReleaseBottomSheet(
    private val onSignClick: () -> Unit = {},
    private val onLinkClick: () -> Unit = {},
) : BottomSheetDialogFragment(R.layout.bottom_dialog_accept_model_release) {
    private val binding by viewBinding(BottomDialogAcceptModelReleaseBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            positiveButton.setOnClickListener {
                onSignClick()
            }
            messageText.setOnClickListener {
                onLinkClick()
            }
            // On API 24 and later the legacy mode flag is passed explicitly, while older versions
            // only have the single-argument overload, so the same resource is parsed on every
            // version.
            val value =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(
                        getString(R.string.unterschriebene_model_release_rein_theoretisch_postbar_auf_socials),
                        Html.FROM_HTML_MODE_LEGACY,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(getString(R.string.unterschriebene_model_release_rein_theoretisch_postbar_auf_socials))
                }
            messageText.text = value
        }
    }
}
