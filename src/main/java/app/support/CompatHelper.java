/*
 * Groups static forwarders to platform APIs: enabling TLS session tickets on a socket, building a
 * blend-mode color filter, setting popup clipping and touch modality, and setting a search field's
 * input method mode; noop does nothing.
 */
package app.support;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.net.ssl.SSLSockets;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SearchView;

import javax.net.ssl.SSLSocket;

// Thin static wrappers, each around a single platform call.
public abstract class CompatHelper {
    public static void enableSessionTickets(SSLSocket socket) {
        // Always passes true; this class offers no way to turn tickets off.
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static void noop() {
    }

    public static BlendModeColorFilter createBlendColorFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    public static void clipToScreen(PopupWindow popup) {
        popup.setIsClippedToScreen(true);
    }

    public static void disableTouchModal(PopupWindow popup) {
        popup.setTouchModal(false);
    }

    public static void configureAutoComplete(SearchView.SearchAutoComplete view) {
        view.setInputMethodMode(1);
    }
}
