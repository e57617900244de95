/*
 * RecyclerView row holder keeping its card binding and owning PhotoSessionAdapter; the binding's
 * rootCard becomes the item view passed to super.
 */
package app.diff;


import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.MaterialCardItemBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final MaterialCardItemBinding binding;
    public final PhotoSessionAdapter owner;

    public ItemViewHolder(final PhotoSessionAdapter owner, final MaterialCardItemBinding binding) {
        super(binding.rootCard);
        this.owner = owner;
        this.binding = binding;
        }
    }
