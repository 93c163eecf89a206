// Stand-in for androidx.lifecycle.ViewModel under the scrambled name MediaPipeline's copied ViewModel factory uses: the real class, nothing added.
package androidx.lifecycle;

public abstract class K_2 extends ViewModel {
}
