// Stand-in for Firebase's ComponentContainer (Firebase is not served) as BundleDispatcher's copied component factories read it: nothing is registered.
package container;

import java.util.Collections;
import java.util.Set;

public interface ComponentContainer {

    default Set setOf(Class type) {
        return Collections.emptySet();
    }
}
