package app.picker;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.template.TemplateStore;

import r0.e0_2;

/**
 * Row holder whose item view is binding.first, which must be a ConstraintLayout.
 */
public final class ShimmerBindingHolder extends e0_2 {

    public final TemplateStore binding;

    public ShimmerBindingHolder(TemplateStore binding) {
        super((ConstraintLayout) binding.first);
        this.binding = binding;
    }
}
