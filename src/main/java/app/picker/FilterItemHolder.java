package app.picker;

import databinding.ItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class FilterItemHolder extends RecyclerView.ViewHolder {

    public final ItemBinding binding;

    /**
     * Uses the binding's root as the row view and keeps the binding alongside it.
     */
    public FilterItemHolder(ItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
