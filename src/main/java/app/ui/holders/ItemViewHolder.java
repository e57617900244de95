package app.ui.holders;


import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.StreamEventItemBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final StreamEventItemBinding binding; public final StreamEventAdapter parent;
    public ItemViewHolder(StreamEventAdapter parent, StreamEventItemBinding binding) {
        // The binding's root becomes the item view, and parent points back to the owning adapter.
        super(binding.root); this.parent = parent; this.binding = binding;
    }

}
