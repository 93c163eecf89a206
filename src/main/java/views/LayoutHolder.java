package views;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the dashboard's included placeholder (shown until featured templates load). */
public final class LayoutHolder implements ViewBinding {
    public final int kind;
    public final ConstraintLayout root;

    public LayoutHolder(int kind, ConstraintLayout root) {
        this.kind = kind;
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
