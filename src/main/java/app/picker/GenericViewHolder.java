/*
 * Row holder built from a plain view; its PairBinding stays null until something assigns it.
 */
package app.picker;

import android.view.View;

import bindings.PairBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class GenericViewHolder extends RecyclerView.ViewHolder {

    public PairBinding binding;

    public GenericViewHolder(View itemView) {
        super(itemView);
    }
}
