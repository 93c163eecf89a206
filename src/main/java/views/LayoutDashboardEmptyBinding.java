package views;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the dashboard's included placeholder, layout_dashboard_empty (shown until
 * featured templates load).
 */
public final class LayoutDashboardEmptyBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout root;

    public LayoutDashboardEmptyBinding(int kind, ConstraintLayout root) {
        this.kind = kind;
        this.root = root;
    }

    /**
     * Returns the placeholder's root layout. kind is kept as given and is not read here.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
