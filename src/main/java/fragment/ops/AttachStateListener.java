package fragment.ops;

import android.view.View;
import android.view.ViewGroup;

/**
 * Kind 0 comes from the inflater-factory constructor and kind 1 from the view constructor; detach
 * is ignored for both.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object source;
    public final androidx.fragment.app.FragmentStateManagerInternals holder;

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (kind) {
            case 0:
                androidx.fragment.app.FragmentInternals target = holder.mFragment;
                // holder.moveToExpectedState() runs before the container controller is obtained for the parent of
                // target's view and completed.
                holder.moveToExpectedState();
                ContainerController.obtain((ViewGroup) target.mView.getParent(), ((FragmentLayoutInflaterFactory) source).mFragmentManager.getSpecialEffectsControllerFactory()).complete();
                return;
            default:
                View attachedView = (View) source;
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

    public AttachStateListener(FragmentLayoutInflaterFactory inflaterFactory, androidx.fragment.app.FragmentStateManagerInternals holder) {
        this.kind = 0;
        this.source = inflaterFactory;
        this.holder = holder;
    }

    public AttachStateListener(androidx.fragment.app.FragmentStateManagerInternals holder, View view) {
        this.kind = 1;
        this.holder = holder;
        this.source = view;
    }
}
