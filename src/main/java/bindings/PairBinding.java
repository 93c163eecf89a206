package bindings;

/**
 * A two-slot holder: the update notice's view binding (dialog_update: first the root
 * ConstraintLayout, second its message TextView), and the pair a finished template download hands
 * to ExportRunnable (second the VideoExportDialog).
 */
public final class PairBinding {
    /**
     * Both slots are typed Object, so every reader casts to the type its own use stored there.
     */
    public final Object first;
    public final Object second;

    public PairBinding(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
