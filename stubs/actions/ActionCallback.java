// Stand-in for appcompat's ActionMode.Callback as the copied SupportActionModeWrapper.CallbackWrapper (TemplateStore kind 1) names it.
package actions;

import android.view.MenuItem;

import menu.MenuModel;

public interface ActionCallback {

    boolean onCreateMode(CompatActionMode mode, MenuModel menu);

    boolean onPrepareMode(CompatActionMode mode, MenuModel menu);

    boolean onItemClicked(CompatActionMode mode, MenuItem item);

    void onDestroyMode(CompatActionMode mode);
}
