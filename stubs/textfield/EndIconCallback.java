// Stand-in for the end-icon-changed listener inside Material's end-icon delegates (not public in 1.2.1): the delegate it belongs to.
package textfield;

public class EndIconCallback {
    public final Object delegate;

    public EndIconCallback(Object delegate) {
        this.delegate = delegate;
    }
}
