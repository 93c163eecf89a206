package callbacks;

/**
 * The confirm answer of a choice dialog (ChoiceDialog's confirmListener).
 */
public interface PreviewListener {
    void onConfirmed();
}
