package app.picker;

import app.databinding.ItemGalleryBinding;

import r0.e0_2;

public final class SimpleViewHolder extends e0_2 {

    public final ItemGalleryBinding binding;

    /**
     * Uses the binding's root as the row view and keeps the binding alongside it.
     */
    public SimpleViewHolder(ItemGalleryBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
