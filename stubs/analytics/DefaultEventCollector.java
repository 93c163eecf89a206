// Stand-in for ExoPlayer 2.18.1's DefaultAnalyticsCollector as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): an analytics collector bound to a handler of the player's thread.
package analytics;

import playbackutil.MessageHandler;

public final class DefaultEventCollector extends EventCollector {
    public final MessageHandler handler;

    public DefaultEventCollector(MessageHandler handler) {
        this.handler = handler;
    }
}
