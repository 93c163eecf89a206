// Stand-in for ExoPlayer 2.18.1's util.HandlerWrapper as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): wraps a Handler of the player's thread.
package playbackutil;

import android.os.Handler;

public final class MessageHandler {
    public final Handler target;

    public MessageHandler(Handler target) {
        this.target = target;
    }

    public static PendingMessage obtainPendingMessage() {
        return new PendingMessage();
    }
}
