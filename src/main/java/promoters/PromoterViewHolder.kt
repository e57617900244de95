package promoters

import androidx.recyclerview.widget.RecyclerView
import app.presenter.handlers.MultiTypeAdapter
import app.ui.binding.ThreeTextBinding

/** A promoter row of a stream: name, role and photo. */
class PromoterViewHolder(
    val adapter: MultiTypeAdapter,
    val binding: ThreeTextBinding
) : RecyclerView.ViewHolder(binding.root)
