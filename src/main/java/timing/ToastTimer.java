package timing;

import android.os.CountDownTimer;
import android.widget.Toast;

/**
 * Keeps a custom toast on screen for a fixed time: it is shown again on every tick and cancelled
 * when the time is up.
 */
public final class ToastTimer extends CountDownTimer {
    /** How long the toast stays up, in milliseconds. */
    public static final long DURATION_MS = 2000L;

    public final Toast toast;

    public ToastTimer(Toast toast) {
        super(DURATION_MS, 1000L);
        this.toast = toast;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        toast.show();
    }

    @Override
    public void onFinish() {
        toast.cancel();
    }
}
