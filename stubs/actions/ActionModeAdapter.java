// Stand-in for appcompat's SupportActionModeWrapper, whose wrapped mode (mWrappedObject) is package-private: the real wrapper that also exposes the mode it wraps.
package actions;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

public class ActionModeAdapter extends SupportActionModeWrapper {

    public final ActionMode wrapped;

    public ActionModeAdapter(Context context, ActionMode mode) {
        super(context, mode);
        this.wrapped = mode;
    }
}
