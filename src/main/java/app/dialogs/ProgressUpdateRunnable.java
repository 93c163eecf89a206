/*
 * A UI-thread step for the SaveVideoDialog held in holder.first. Variant 0 copies the dialog's
 * progress value to the bar, with animation, and to the text. Any other variant shows a short
 * failure toast; CallbackHolder posts variant 1 when FFmpeg fails.
 */
package app.dialogs;

import android.widget.TextView;
import android.widget.Toast;

import com.mackhartley.roundedprogressbar.RoundedProgressBar;
import permissions.PermissionRequest;

import java.util.Locale;

public final class ProgressUpdateRunnable implements Runnable {
    public final int variant;
    public final PermissionRequest holder;

    public ProgressUpdateRunnable(PermissionRequest holder, int variant) {
        this.variant = variant;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0: {
                SaveVideoDialog dialog = (SaveVideoDialog) holder.first;
                ((RoundedProgressBar) dialog.binding.progressBar).setProgressPercentage(dialog.progress, true);
                // "%02d" pads the value to at least two digits, so progress 7 shows "Saving...(
                // 07% )" and 100 shows "Saving...( 100% )".
                String text = "Saving...( "
                        + String.format(Locale.ENGLISH, "%02d", Integer.valueOf(dialog.progress))
                        + "% )";
                ((TextView) dialog.binding.progressText).setText(text);
                return;
            }
            default:
                Toast.makeText(((SaveVideoDialog) holder.first).activity, "Something Went Wrong!", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
