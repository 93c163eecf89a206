// Stand-in for Play services' DefaultClock (not served): the system clock.
package time;

public final class DefaultClock implements Clock {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
