package app.picker;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.PD;

import r0.e0_2;

public final class TemplateAdHolder extends e0_2 {

    public final PD binding;

    /**
     * The cast requires binding.C to be a ConstraintLayout, which becomes the ad row's view.
     */
    public TemplateAdHolder(PD binding) {
        super((ConstraintLayout) binding.C);
        this.binding = binding;
    }
}
