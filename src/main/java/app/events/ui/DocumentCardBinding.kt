package app.events.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of a document card (layout item_event_document): event title, promoters, author, co-author and the event's picture. */
class DocumentCardBinding(
    val share: ConstraintLayout,
    val eventTitle: TextView,
    val iconIv: ImageView,
    val pageCount: TextView,
    val userName: TextView,
    val streamTitle: TextView,
)
