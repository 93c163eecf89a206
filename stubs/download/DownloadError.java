// Stand-in for PRDownloader's Error (not served): why a download failed.
package download;

/**
 * The fields are fixed at construction, whereas PRDownloader's Error is filled in through setters.
 */
public final class DownloadError {
    public final boolean serverError;
    public final boolean connectionError;
    public final int responseCode;
    public final String message;

    public DownloadError(boolean serverError, boolean connectionError, int responseCode, String message) {
        this.serverError = serverError;
        this.connectionError = connectionError;
        this.responseCode = responseCode;
        this.message = message;
    }

    public boolean isServerError() {
        return serverError;
    }

    public boolean isConnectionError() {
        return connectionError;
    }

    @Override
    public String toString() {
        return "DownloadError{server=" + serverError + ", connection=" + connectionError + ", code=" + responseCode
                + ", message=" + message + '}';
    }
}
