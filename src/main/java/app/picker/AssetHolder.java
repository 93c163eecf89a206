package app.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.LayoutImagePickerBinding;

/** Holder of an editor asset cell in MultiTypeAdapter (view type 1); the adapter sets binding after construction. */
public final class AssetHolder extends RecyclerView.ViewHolder {
    public LayoutImagePickerBinding binding;

    public AssetHolder(View itemView) {
        super(itemView);
    }
}
