// Stand-in for appcompat's MenuItemWrapperICS under the name the copied CallbackWrapper uses: the real wrapper, nothing added.
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

import support.CompatMenuItem;

public class MenuItemAdapter extends MenuItemWrapperICS {

    public MenuItemAdapter(Context context, CompatMenuItem item) {
        super(context, item);
    }
}
