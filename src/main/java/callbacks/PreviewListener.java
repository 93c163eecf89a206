package callbacks;

/**
 * The confirm answer of a choice dialog (ChoiceDialog's extraBinding).
 */
public interface PreviewListener {
    void onConfirmed();
}
