/*
 * Holder for template rows in the grid; its ComponentHolder gives the preview, counts, music icon
 * and shimmer views that binding and loading update.
 */
package app.picker;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.support.ComponentHolder;

import androidx.recyclerview.widget.RecyclerView;

public final class TemplateItemHolder extends RecyclerView.ViewHolder {

    public final ComponentHolder binding;

    public TemplateItemHolder(ComponentHolder binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
