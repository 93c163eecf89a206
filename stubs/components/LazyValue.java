// Stand-in for Firebase's components Lazy (Firebase is not served): a value made on first use.
package components;

import java.util.function.Supplier;

public class LazyValue {

    private final Supplier<Object> supplier;

    private volatile Object value;

    public LazyValue(Supplier<Object> supplier) {
        this.supplier = supplier;
    }

    public Object get() {
        Object result = value;
        // Recomputes null; Firebase's Lazy caches null.
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    result = supplier.get();
                    value = result;
                }
            }
        }
        return result;
    }
}
