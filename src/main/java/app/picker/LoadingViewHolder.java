/*
 * Wraps a plain row view; binding starts null and nothing here assigns it.
 */
package app.picker;

import android.view.View;

import permissions.PermissionRequest;
import androidx.recyclerview.widget.RecyclerView;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public PermissionRequest binding;

    public LoadingViewHolder(View view) {
        super(view);
    }
}
