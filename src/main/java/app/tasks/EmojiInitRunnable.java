package app.tasks;

import androidx.core.os.TraceCompat;
import androidx.emoji2.text.EmojiCompat;

import com.google.android.gms.internal.measurement.SharedCounter;

/**
 * Mode 0 loads the font through EmojiCompat if it is configured, mode 1 does nothing, and any other
 * mode increments a shared counter.
 */
public final class EmojiInitRunnable implements Runnable {
    public final int mode;

    public EmojiInitRunnable() {
        this.mode = 1;
    }

    public EmojiInitRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        if (mode == 0) {
            try {
                TraceCompat.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                // Loading is skipped when no instance has been created, so running early is
                // harmless.
                if (EmojiCompat.isConfigured()) {
                    EmojiCompat.get().load();
                }
            } finally {
                TraceCompat.endSection();
            }
        } else if (mode == 1) {
            // Mode 1 has nothing to do.
        } else {
            SharedCounter.count.incrementAndGet();
        }
    }
}
