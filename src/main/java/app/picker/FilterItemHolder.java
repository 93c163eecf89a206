package app.picker;

import app.databinding.ItemBinding;

import r0.e0_2;

public final class FilterItemHolder extends e0_2 {

    public final ItemBinding binding;

    /**
     * Uses the binding's root as the row view and keeps the binding alongside it.
     */
    public FilterItemHolder(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
