// Stand-in for appcompat's MenuBuilder under the name MediaPipeline's copied MenuPresenter.Callback uses: the real class, nothing added.
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class MenuData extends MenuBuilder {

    public MenuData(Context context) {
        super(context);
    }
}
