package app.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.LayoutItemVideoBinding;

/** Holder of a saved-video cell in MultiTypeAdapter (view type 0); the adapter sets binding after construction. */
public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public LayoutItemVideoBinding binding;

    /**
     * binding is null until MultiTypeAdapter assigns it, so nothing may read it here.
     */
    public VideoViewHolder(View itemView) {
        super(itemView);
    }
}
