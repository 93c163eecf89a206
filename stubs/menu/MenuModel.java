// Stand-in for androidx.core's SupportMenu under the name the copied CallbackWrapper uses: the real interface, nothing added.
package menu;

import androidx.core.internal.view.SupportMenu;

public interface MenuModel extends SupportMenu {
}
