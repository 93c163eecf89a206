package app.picker;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.PD;

import androidx.recyclerview.widget.RecyclerView;

public final class TemplateAdHolder extends RecyclerView.ViewHolder {

    public final PD binding;

    /**
     * The cast requires binding.C to be a ConstraintLayout, which becomes the ad row's view.
     */
    public TemplateAdHolder(PD binding) {
        super((ConstraintLayout) binding.C);
        this.binding = binding;
    }
}
