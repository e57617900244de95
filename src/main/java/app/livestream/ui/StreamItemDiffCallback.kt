/*
 * Tells DiffUtil how to compare list items in two modes, stream UI models or event promoters,
 * fixed by the constructor argument and exposed as two shared instances. Identity is the stream id
 * or the promoter's user id. For streams, content equality checks only the flags, the viewer count
 * and the chat message count, while promoters use their own equals. For streams whose content
 * differs, the payload lists the view ids whose data changed, so a binder can refresh just those
 * views; promoters fall back to the default payload.
 */
package app.livestream.ui

import androidx.recyclerview.widget.DiffUtil
import com.evritro.app.R
import com.evritro.app.common.models.domain.EventPromoter
import timber.log.Timber

class StreamItemDiffCallback(type: Int) : DiffUtil.ItemCallback<Any>() {

    // type 0 compares LiveStreamItemUiModel items, any other value EventPromoter items
    private val typeStream = type == 0

    companion object {

        /**
         * These are shared instances; the promoter one is passed to StreamListAdapter's
         * one-argument constructor.
         */
        @JvmField
        val streamItemCallback = StreamItemDiffCallback(0)

        @JvmField
        val promoterCallback = StreamItemDiffCallback(1)
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            this.typeStream -> {
                // Both items are cast without checks, so the list must hold only the type that
                // matches the mode.
                val result = (oldItem as LiveStreamItemUiModel).stream.id == (newItem as LiveStreamItemUiModel).stream.id
                Timber.d("DiffUtils areItemsTheSame $result")
                result
            }
            else -> {
                (oldItem as EventPromoter).user.id == (newItem as EventPromoter).user.id
            }
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            this.typeStream -> {
                // Chat messages are compared by count only, so a list that keeps its size but
                // changes its messages counts as unchanged, and the stream object itself is not
                // compared.
                val result =  (oldItem as LiveStreamItemUiModel).isFollowed == (newItem as LiveStreamItemUiModel).isFollowed &&
                        oldItem.soundEnabled == newItem.soundEnabled &&
                        oldItem.isChatVisible == newItem.isChatVisible &&
                        oldItem.isMessageLoading == newItem.isMessageLoading &&
                        oldItem.liveAudioEnabled == newItem.liveAudioEnabled &&
                        oldItem.isCaptureEnabled == newItem.isCaptureEnabled &&
                        oldItem.viewersCount == newItem.viewersCount &&
                        oldItem.chatMessages.size == newItem.chatMessages.size

                Timber.d("DiffUtils areContentsTheSame $result")

                result
            }
            else -> {
                (oldItem as EventPromoter) == (newItem as EventPromoter)
            }
        }


    }

    /**
     * Returns the ids of the views whose data changed. For example, viewers going from 10 to 12
     * plus a sound toggle gives [button, sendIcon].
     */
    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return if (this.typeStream) {
            oldItem as LiveStreamItemUiModel
            newItem as LiveStreamItemUiModel
            // areContentsTheSame checks the same eight fields, so DiffUtil asks for this payload
            // only when at least one of them differs, and the list is never empty in that call.
            val listOf = mutableListOf<Int>()

            if (oldItem.viewersCount != newItem.viewersCount) {
                listOf.add(R.id.button)
                Timber.d("viewersCount is changed")
            }
            if (oldItem.liveAudioEnabled != newItem.liveAudioEnabled
            ) {
                listOf.add(R.id.sendIcon)
                Timber.d("liveAudioEnabled is changed")
            }
            // Both audio flags map to sendIcon, so that id can appear twice in the payload.
            if (oldItem.soundEnabled != newItem.soundEnabled
            ) {
                listOf.add(R.id.sendIcon)
                Timber.d("soundEnabled is changed")
            }
            if (oldItem.isCaptureEnabled != newItem.isCaptureEnabled
            ) {
                listOf.add(R.id.imageView)
                Timber.d("isCaptureEnabled is changed")
            }
            if (oldItem.isChatVisible != newItem.isChatVisible
            ) {
                listOf.add(R.id.imageView2)
                Timber.d("isChatVisible is changed")
            }
            if (oldItem.isFollowed != newItem.isFollowed
            ) {
                listOf.add(R.id.titleText)
                Timber.d("isFollowed is changed")
            }
            if (oldItem.isMessageLoading != newItem.isMessageLoading
            ) {
                listOf.add(R.id.participantsLabel)
                Timber.d("isMessageLoading is changed")
            }
            if (oldItem.chatMessages.size != newItem.chatMessages.size
            ) {
                listOf.add(R.id.list)
                Timber.d("size is changed")
            }

            Timber.d("DiffUtils getChangePayload numOfDiffs: ${listOf.size}")
            listOf
        } else {
            // The default ItemCallback payload is null, which leads to a full rebind.
            super.getChangePayload(oldItem, newItem)
        }
    }

}
