// Stand-in for Google Mobile Ads' AdRequest (not served): only the internal request it carries.
package task;

public final class AdRequestHolder {
    public final Object request;

    public AdRequestHolder(Object request) {
        this.request = request;
    }
}
