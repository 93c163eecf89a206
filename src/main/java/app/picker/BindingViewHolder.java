/*
 * Holds one inflated filter-item binding and gives its root view to RecyclerView as the row view.
 */
package app.picker;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final databinding.ItemSlideshowFilterBinding binding;
    public BindingViewHolder( databinding.ItemSlideshowFilterBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

}
