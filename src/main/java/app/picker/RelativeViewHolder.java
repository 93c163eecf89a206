/*
 * Row holder wrapping a TripleHolder whose first element must be a RelativeLayout; that layout
 * becomes the holder's item view.
 */
package app.picker;

import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.TripleHolder;

import androidx.recyclerview.widget.RecyclerView;

public final class RelativeViewHolder extends RecyclerView.ViewHolder {

    public final TripleHolder binding;

    public RelativeViewHolder(TripleHolder binding) {
        super((RelativeLayout) binding.first);
        this.binding = binding;
    }
}
