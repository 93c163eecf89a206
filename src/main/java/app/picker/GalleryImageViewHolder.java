package app.picker;

import databinding.ItemGalleryBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the album binding so binding needs no view lookups. Its root becomes itemView.
 */
public final class GalleryImageViewHolder extends RecyclerView.ViewHolder {
    public final ItemGalleryBinding binding;

    public GalleryImageViewHolder(ItemGalleryBinding binding) {
        super((binding.root));
        this.binding = binding;
    }
}
