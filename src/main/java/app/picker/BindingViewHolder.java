package app.picker;

import recycler.RecyclerHolder;

/**
 * A holder that keeps the item binding so binds can reach its views without lookups.
 */
public final class BindingViewHolder extends RecyclerHolder {
    public final databinding.ItemBinding binding;
    public BindingViewHolder( databinding.ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

}
