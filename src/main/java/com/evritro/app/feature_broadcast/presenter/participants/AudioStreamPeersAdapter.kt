package com.evritro.app.feature_broadcast.presenter.participants

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evritro.app.R
import model.SpeakerRole

/**
 * The peers of the voice room, one row each with the peer's name and a button that switches the
 * peer's role; [onRoleClick] gets the peer whose button was pressed.
 */
class AudioStreamPeersAdapter(
    private val onRoleClick: (PeerItem) -> Unit,
) : ListAdapter<PeerItem, AudioStreamPeersAdapter.PeerViewHolder>(PeerDiffCallback) {

    class PeerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.nameText)
        val roleButton: ImageButton = view.findViewById(R.id.actionButtonIb)
        val roleWord: TextView = view.findViewById(R.id.actionButtonTv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeerViewHolder =
        PeerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_action, parent, false))

    override fun onBindViewHolder(holder: PeerViewHolder, position: Int) {
        val peer = getItem(position)
        holder.name.text = peer.name
        // Speakers show the primary icon and their word, everyone else the secondary ones.
        holder.roleButton.setImageResource(
            if (peer.role == SpeakerRole) R.drawable.ic_like_primary else R.drawable.ic_like_secondary
        )
        holder.roleWord.setText(if (peer.role == SpeakerRole) R.string.role_speaker else R.string.role_listener)
        holder.roleButton.setOnClickListener { onRoleClick(peer) }
    }

    private object PeerDiffCallback : DiffUtil.ItemCallback<PeerItem>() {
        override fun areItemsTheSame(oldItem: PeerItem, newItem: PeerItem) = oldItem.userId == newItem.userId
        override fun areContentsTheSame(oldItem: PeerItem, newItem: PeerItem) = oldItem == newItem
    }
}
