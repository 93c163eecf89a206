/*
 * Row holder for a gallery album item, wrapping an ItemGalleryAlbumBinding whose root view becomes
 * the item view.
 */
package app.picker;

import databinding.ItemGalleryAlbumBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {

    public final ItemGalleryAlbumBinding binding;

    public SimpleViewHolder(ItemGalleryAlbumBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
