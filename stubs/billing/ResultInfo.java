// Stand-in for UMP's FormError (not served), under the scrambled name the code uses.
package billing;

public final class ResultInfo {
    public final int code;
    public final String message;

    public ResultInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
