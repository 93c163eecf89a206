/*
 * Holder for native ad rows in the template grid; its TripleHolder gives the ConstraintLayout
 * root, the ad container and the shimmer.
 */
package app.picker;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.TripleHolder;

import androidx.recyclerview.widget.RecyclerView;

public final class TemplateAdHolder extends RecyclerView.ViewHolder {

    public final TripleHolder binding;

    public TemplateAdHolder(TripleHolder binding) {
        super((ConstraintLayout) binding.first);
        this.binding = binding;
    }
}
