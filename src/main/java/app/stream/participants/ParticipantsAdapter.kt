/*
 * Binds participant cards in a RecyclerView. When leadPhotographerOptionAvailable is true,
 * submitList puts a placeholder entry with user id "-!-" in front of the submitted participants.
 * onBindViewHolder draws that entry as a plus tile whose photo tap calls onRemoveListener. It
 * draws real participants with their name, avatar and invite border. Taps on the photo and on the
 * remove label go through ItemClickListener, which calls onModelClick or onPhotographerClick.
 */
package app.stream.participants

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getString
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.databinding.StreamCardBinding
import com.evritro.app.R
import com.evritro.app.common.models.domain.User
import com.evritro.app.common.utils.extensions.loadIconRes
import com.evritro.app.common.utils.extensions.loadImage

class ParticipantsAdapter(
    val leadPhotographerOptionAvailable: Boolean,
    val onRemoveListener: () -> Unit,
    val onPhotographerClick: (EventParticipantState) -> Unit,
    val onModelClick: (EventParticipantState) -> Unit
) : ListAdapter<EventParticipantState, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * This is the prefix that submitList adds to every list: one placeholder participant when the
     * option is on, otherwise nothing. It is built once, so each submit reuses the same entry.
     */
    private val items = if (leadPhotographerOptionAvailable) {
        listOf(
            EventParticipantState(
                User("-!-", "", "", null, false, false, null),
                false
            )
        )
    } else emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = StreamCardBinding.bindStream(
            LayoutInflater.from(parent.context).inflate(
                R.layout.stream_card,
                parent,
                false
            )
        )

        return ParticipantViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates a ParticipantViewHolder, so this cast holds; any
        // other holder type would throw ClassCastException.
        holder as ParticipantViewHolder

        val participantState = getItem(position) ?: return
        val context = holder.binding.root.context

        val user = participantState.user

        // Marks the placeholder inserted by submitList; any item with this id is drawn as the plus
        // tile.
        if (user.id == "-!-") {
            val binding = holder.binding

            binding.footerView.text = getString(context, R.string.role_photographer)
            binding.headerView.text = getString(context, R.string.close)
            ParticipantViewHolder.bindBorders(binding, null)

            // The placeholder never shows a remove label.
            binding.removeTv.visibility = View.GONE

            binding.innerBinding.apply {
                profilePhotoIv.apply {
                    setBackgroundColor(getColor(context, R.color.blackText))
                    // On the placeholder, a tap on the photo calls onRemoveListener instead of a
                    // per-participant callback.
                    setOnClickListener { holder.adapter.onRemoveListener() }
                }

                addIconIv.apply {
                    visibility = View.VISIBLE
                    loadIconRes(R.drawable.ic_plus_large, false)
                }
            }
        } else {
            val binding = holder.binding
            binding.footerView.text = user.name
            binding.headerView.text = getString(context, R.string.close)

            ParticipantViewHolder.bindBorders(binding, participantState)

            binding.innerBinding.apply {
                profilePhotoIv.apply {
                    // Clears the dark background that the placeholder branch may have left on this
                    // recycled view.
                    background = null
                    loadImage(user.avatar)
                    // Code 1 makes ItemClickListener call onModelClick with this participant.
                    setOnClickListener(ItemClickListener(holder.adapter, participantState, 1))

                }

                binding.removeTv.apply {
                    // The remove label and its handler appear only when the option is on; code 0
                    // makes ItemClickListener call onPhotographerClick.
                    if (holder.adapter.leadPhotographerOptionAvailable) {
                        visibility = View.VISIBLE
                        setOnClickListener(ItemClickListener(holder.adapter, participantState, 0))
                    } else visibility = View.GONE
                }

                // Hides the plus icon in case this view last showed the placeholder.
                addIconIv.visibility = View.GONE
            }
        }
    }

    /**
     * Always builds a new list of the prefix followed by the given entries, so the placeholder
     * stays at position 0. For example, with the option on and two models submitted, the list has
     * three entries. A null list yields only the prefix.
     */
    override fun submitList(list: List<EventParticipantState>?) {
        val newList = mutableListOf<EventParticipantState>()
        newList.addAll(items)
        list?.let { newList.addAll(list) }
        super.submitList(newList)
    }

    companion object {
        /**
         * Items match by user id, so the placeholder keeps its identity across submits; contents
         * are compared with equals on the participant states.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EventParticipantState>() {
            override fun areItemsTheSame(oldItem: EventParticipantState, newItem: EventParticipantState): Boolean =
                oldItem.user.id == newItem.user.id

            override fun areContentsTheSame(oldItem: EventParticipantState, newItem: EventParticipantState): Boolean =
                oldItem == newItem
        }
    }
}
