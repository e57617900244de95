package languages

import androidx.recyclerview.widget.RecyclerView
import app.presenter.handlers.MultiTypeAdapter
import app.ui.binding.ImageTextBinding

/** A language row: its name and the check shown on the selected one. */
class LanguageViewHolder(
    val adapter: MultiTypeAdapter,
    val binding: ImageTextBinding
) : RecyclerView.ViewHolder(binding.root)
