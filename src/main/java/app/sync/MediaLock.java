package app.sync;

/** The lock that media-store queries of the saved videos hold, so only one runs at a time. */
public final class MediaLock {
}
