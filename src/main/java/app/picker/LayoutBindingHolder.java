/*
 * Row holder wrapping a TemplateStore binding; the binding's first element must be a
 * ConstraintLayout, which becomes the item view.
 */
package app.picker;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.template.TemplateStore;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutBindingHolder extends RecyclerView.ViewHolder {

    public final TemplateStore binding;

    public LayoutBindingHolder(TemplateStore binding) {
        super((ConstraintLayout) binding.first);
        this.binding = binding;
    }
}
