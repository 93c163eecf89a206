package app.picker;

import android.view.View;

import app.databinding.AssetBinding;

import r0.e0_2;

public final class GenericViewHolder extends e0_2 {

    public AssetBinding binding;

    /**
     * The binding is not set here; callers assign it after construction.
     */
    public GenericViewHolder(View itemView) {
        super(itemView);
    }
}
