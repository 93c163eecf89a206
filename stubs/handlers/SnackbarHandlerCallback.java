// Stand-in for Material's SnackbarManager handler callback (a non-public internal), used only by
// a dead library copy: it handles no message.
package handlers;

import android.os.Handler;
import android.os.Message;

public final class SnackbarHandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object owner;

    public SnackbarHandlerCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Handles nothing, unlike Material, which handles its snackbar timeout message.
        return false;
    }
}
