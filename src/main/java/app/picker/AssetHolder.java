package app.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemStoryAssetBinding;

/** Holder of an editor asset cell in MultiTypeAdapter (view type 1); the adapter sets binding after construction. */
public final class AssetHolder extends RecyclerView.ViewHolder {
    public ItemStoryAssetBinding binding;

    /**
     * binding is null until MultiTypeAdapter assigns it, so nothing may read it here.
     */
    public AssetHolder(View itemView) {
        super(itemView);
    }
}
