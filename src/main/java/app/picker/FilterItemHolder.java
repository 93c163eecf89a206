/*
 * Row holder for a slideshow filter item, wrapping an ItemSlideshowFilterBinding whose root view
 * becomes the holder's item view.
 */
package app.picker;

import databinding.ItemSlideshowFilterBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class FilterItemHolder extends RecyclerView.ViewHolder {

    public final ItemSlideshowFilterBinding binding;

    public FilterItemHolder(ItemSlideshowFilterBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
