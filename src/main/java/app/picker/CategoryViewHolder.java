/*
 * Holds a category row's binding and hands the binding's root view to RecyclerView as itemView.
 */
package app.picker;

import databinding.ItemCategoryBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final ItemCategoryBinding binding;

    public CategoryViewHolder(ItemCategoryBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

}
