// Stand-in for ExoPlayer 2.18.1's SystemHandlerWrapper.SystemMessage as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): a message for a player handler. A message sent from the handler's own thread is handled at once, so the change it carries reaches the served player before the next call on it.
package playbackutil;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class PendingMessage {
    public Message message;

    public void sendToTarget() {
        Handler target = message.getTarget();
        if (target != null && target.getLooper() == Looper.myLooper()) {
            target.dispatchMessage(message);
        } else {
            message.sendToTarget();
        }
        message = null;
    }
}
