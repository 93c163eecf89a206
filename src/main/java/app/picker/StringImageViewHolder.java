/*
 * Wraps a single-image row binding whose first field must be the ConstraintLayout root, passed to
 * RecyclerView as itemView; GalleryAdapter loads the image into second.
 */
package app.picker;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class StringImageViewHolder extends RecyclerView.ViewHolder {
    public final com.google.gson.internal.ImageBindingOrRecordListener binding;

    public StringImageViewHolder(com.google.gson.internal.ImageBindingOrRecordListener binding) {
        super((ConstraintLayout) binding.first);
        this.binding = binding;
    }
}
