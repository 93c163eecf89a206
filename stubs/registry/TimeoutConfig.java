// Stand-in for PRDownloader's ComponentHolder (not served): the configured read timeout, 0 while unset.
package registry;

public final class TimeoutConfig {
    public static final TimeoutConfig INSTANCE = new TimeoutConfig();

    public int timeout;
}
