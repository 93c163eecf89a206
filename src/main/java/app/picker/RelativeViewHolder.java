package app.picker;

import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.PD;

import androidx.recyclerview.widget.RecyclerView;

public final class RelativeViewHolder extends RecyclerView.ViewHolder {

    public final PD binding;

    /**
     * The cast requires binding.C to be a RelativeLayout, which becomes the row view.
     */
    public RelativeViewHolder(PD binding) {
        super((RelativeLayout) binding.C);
        this.binding = binding;
    }
}
