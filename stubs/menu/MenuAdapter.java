// Stand-in for appcompat's MenuWrapperICS under the name the copied CallbackWrapper uses: the real wrapper, nothing added.
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuWrapperICS;

public class MenuAdapter extends MenuWrapperICS {

    public MenuAdapter(Context context, MenuModel menu) {
        super(context, menu);
    }
}
