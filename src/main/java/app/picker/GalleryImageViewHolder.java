/*
 * Keeps an album row's binding so GalleryAdapter can fill its name, count and thumbnail, with the
 * binding's root as itemView.
 */
package app.picker;

import databinding.ItemGalleryAlbumBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class GalleryImageViewHolder extends RecyclerView.ViewHolder {
    public final ItemGalleryAlbumBinding binding;

    public GalleryImageViewHolder(ItemGalleryAlbumBinding binding) {
        super((binding.root));
        this.binding = binding;
    }
}
