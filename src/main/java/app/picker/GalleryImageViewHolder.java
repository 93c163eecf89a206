package app.picker;

import databinding.ItemGalleryBinding;
import recycler.RecyclerViewHolder;

/**
 * Keeps the album binding so binding needs no view lookups. Its root becomes itemView.
 */
public final class GalleryImageViewHolder extends RecyclerViewHolder {
    public final ItemGalleryBinding binding;

    public GalleryImageViewHolder(ItemGalleryBinding binding) {
        super((binding.root));
        this.binding = binding;
    }
}
