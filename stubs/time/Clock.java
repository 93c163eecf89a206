// Stand-in for Play services' Clock (not served).
package time;

public interface Clock {
    long currentTimeMillis();
}
