package callbacks;

/**
 * The confirm answer of a choice dialog (ChoiceDialog's confirmListener).
 */
public interface ChoiceConfirmListener {
    /**
     * PremiumChoiceClickListener calls this after the dialog is already dismissed.
     */
    void onConfirmed();
}
