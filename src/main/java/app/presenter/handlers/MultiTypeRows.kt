package app.presenter.handlers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContentCardBinding
import app.ui.binding.ImageTextBinding
import app.ui.binding.ThreeTextBinding
import com.evritro.app.common.models.domain.AmbassadorChoice
import com.evritro.app.common.models.domain.User
import com.evritro.app.feature_profile.presenter.language_settings.Language

/** A row of ambassadors who chose a post: name, @username and photo. */
class AmbassadorChoiceViewHolder(
    val adapter: MultiTypeAdapter,
    val binding: ThreeTextBinding
) : RecyclerView.ViewHolder(binding.root)

/**
 * A tap on a row of the list adapters (viewType 0–2) hands the row's value to the adapter's
 * payload callback: the choice's user id, the promoter's user id, or the whole live stream.
 */
class PayloadClickListener(
    private val adapter: MultiTypeAdapter,
    private val value: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        @Suppress("UNCHECKED_CAST")
        (adapter.payload as (Any?) -> Unit).invoke(value)
    }
}

/**
 * A tap on a language row records the chosen code as the adapter's payload and rebinds every row,
 * so all of them show the new selection; closing the screen persists it.
 */
class LanguageClickListener(
    private val adapter: MultiTypeAdapter,
    private val language: Language
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.payload = language.code
        adapter.notifyDataSetChanged()
    }
}

/** The list rows name the three-text views by their role. */
internal val ThreeTextBinding.primaryTv get() = titleView
internal val ThreeTextBinding.secondaryTv get() = subtitleView
internal val ThreeTextBinding.profilePhoto get() = contentBinding

/** The image card: the frame is the card's root, the image its picture. */
internal val ContentCardBinding.frame: Any get() = title
internal val ContentCardBinding.image: Any get() = subtitle

internal val ImageTextBinding.label get() = textView
internal val ImageTextBinding.checkIv get() = imageView

internal val AmbassadorChoice.displayName get() = name
internal val AmbassadorChoice.avatarUrl get() = avatar
internal val User.avatarUrl get() = avatar
