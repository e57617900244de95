/*
 * RecyclerView view holder for a stream event row: its item view is the binding's root, and it
 * keeps both the binding and the owning adapter.
 */
package app.ui.holders;


import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.ItemStreamEventBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final ItemStreamEventBinding binding; public final StreamEventAdapter parent;
    public ItemViewHolder(StreamEventAdapter parent, ItemStreamEventBinding binding) {
        super(binding.getRoot()); this.parent = parent; this.binding = binding;
    }

}
