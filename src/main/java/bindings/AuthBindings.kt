package bindings

import androidx.annotation.StringRes
import app.ui.binding.ItemHeaderBinding
import com.evritro.app.databinding.LayoutFooterBinding
import com.evritro.app.databinding.LayoutSocialHeaderBinding

/**
 * Sets the label of an action button and runs onClick when its container is tapped.
 */
fun bindAction(binding: ItemHeaderBinding, @StringRes textId: Int, onClick: () -> Unit) {
    binding.label.setText(textId)
    binding.container.setOnClickListener { onClick() }
}

/**
 * Sets the question and the action text of a footer; only the action text is clickable.
 */
fun bindFooter(
    binding: LayoutFooterBinding,
    @StringRes queryId: Int,
    @StringRes actionId: Int,
    onClick: () -> Unit,
) {
    binding.title.setText(queryId)
    binding.subtitle.setText(actionId)
    binding.subtitle.setOnClickListener { onClick() }
}

/**
 * Sets the header title and the sign-in buttons of the social networks.
 */
fun bindHeader(
    binding: LayoutSocialHeaderBinding,
    @StringRes text: Int,
    google: () -> Unit,
    apple: () -> Unit,
    facebook: () -> Unit,
) {
    binding.title.setText(text)
    binding.googleButton.setOnClickListener { google() }
    binding.appleButton.setOnClickListener { apple() }
    binding.facebookButton.setOnClickListener { facebook() }
}
