package app.dialogs;

import android.view.View;

/**
 * Click handler for the two buttons of a kind 0 ChoiceDialog.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int variant;
    public final ChoiceDialog dialog;

    public DismissClickListener(ChoiceDialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                dialog.dismiss();
                return;
            // Dismisses before notifying, so the callback runs with the dialog already gone;
            // confirmListener must be set by then or this throws.
            default:
                dialog.dismiss();
                dialog.confirmListener.onConfirmed();
                return;
        }
    }
}
