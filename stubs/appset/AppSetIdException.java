// Stand-in for play-services-appset's internal storage failure (not served).
package appset;

public final class AppSetIdException extends Exception {
    public AppSetIdException(String message) {
        super(message);
    }
}
