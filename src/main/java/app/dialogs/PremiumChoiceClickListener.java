package app.dialogs;

import android.content.Intent;
import android.view.View;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.GoProActivity;

/**
 * The three choices of the premium-template ChoiceDialog (kind 1): variant 0 "no thanks" closes it,
 * variant 1 "watch an ad" closes it and confirms to its listener (which shows the rewarded ad),
 * variant 2 "go premium" closes it and opens GoProActivity.
 */
public final class PremiumChoiceClickListener implements View.OnClickListener {
    public final ChoiceDialog dialog;
    public final int variant;

    public PremiumChoiceClickListener(ChoiceDialog dialog, int variant) {
        this.dialog = dialog;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        // Every variant dismisses the dialog first, so the dialog is closed before the listener
        // confirms or the new screen opens.
        dialog.dismiss();
        switch (variant) {
            case 0:
                return;
            case 1:
                dialog.confirmListener.onConfirmed();
                return;
            // Any variant other than 0 and 1 opens GoProActivity from the dialog's host context.
            default:
                dialog.hostContext.startActivity(new Intent(dialog.hostContext, GoProActivity.class));
        }
    }
}
