package app.picker;

import android.view.View;

import permission.PermissionRequest;
import recycler.RecyclerViewHolder;

/**
 * Holds only the view. binding is not set here and stays null until assigned.
 */
public final class LoadingViewHolder extends RecyclerViewHolder {
    public PermissionRequest binding;

    public LoadingViewHolder(View view) {
        super(view);
    }
}
