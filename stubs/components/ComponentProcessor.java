// Stand-in for Firebase's ComponentRegistrarProcessor (not served).
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentProcessor {
    List processRegistrar(ComponentRegistrar registrar);
}
