package app.picker;

import databinding.ItemGalleryBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {

    public final ItemGalleryBinding binding;

    /**
     * Uses the binding's root as the row view and keeps the binding alongside it.
     */
    public SimpleViewHolder(ItemGalleryBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
