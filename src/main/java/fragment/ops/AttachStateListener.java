package fragment.ops;

import android.view.View;
import android.view.ViewGroup;

/**
 * Kind 0 comes from the billing-callbacks constructor and kind 1 from the view constructor; detach
 * is ignored for both.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object source;
    public final androidx.fragment.app.e_2 holder;

    @Override
    public final void onViewAttachedToWindow(View view) {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                androidx.fragment.app.e_2 stateHolder = this.holder;
                androidx.fragment.app.b_2 target = stateHolder.c;
                // holder.k() runs before the container controller is obtained for the parent of
                // target's view and completed.
                stateHolder.k();
                ContainerController.obtain((ViewGroup) target.e0.getParent(), ((BillingServiceCallbacks) obj).host.D()).complete();
                return;
            default:
                View attachedView = (View) obj;
                // The listener removes itself first, so insets are requested only on the first
                // attach of this view.
                attachedView.removeOnAttachStateChangeListener(this);
                androidx.core.view.ViewCompat.requestApplyInsets(attachedView);
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    public AttachStateListener(BillingServiceCallbacks billingServiceCallbacks, androidx.fragment.app.e_2 holder) {
        this.kind = 0;
        this.source = billingServiceCallbacks;
        this.holder = holder;
    }

    public AttachStateListener(androidx.fragment.app.e_2 holder, View view) {
        this.kind = 1;
        this.holder = holder;
        this.source = view;
    }
}
