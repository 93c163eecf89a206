// Stand-in for androidx.core's SupportMenuItem under the name the copied CallbackWrapper uses: the real interface, nothing added.
package support;

import androidx.core.internal.view.SupportMenuItem;

public interface CompatMenuItem extends SupportMenuItem {
}
