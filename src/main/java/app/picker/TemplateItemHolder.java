package app.picker;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.support.ComponentHolder;

import r0.e0_2;

public final class TemplateItemHolder extends e0_2 {

    public final ComponentHolder binding;

    /**
     * The item view is binding.root, which must be a ConstraintLayout.
     */
    public TemplateItemHolder(ComponentHolder binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
