// Stand-in for Firebase installations' CrossProcessLock (not served): a lock file in the app's files.
package locking;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

public final class ProcessLock {
    private final RandomAccessFile file;
    private final FileLock lock;

    private ProcessLock(RandomAccessFile file, FileLock lock) {
        this.file = file;
        this.lock = lock;
    }

    /** The lock, or null when it cannot be taken. */
    public static ProcessLock acquire(Context context) {
        try {
            RandomAccessFile file = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw");
            return new ProcessLock(file, file.getChannel().lock());
        } catch (Exception e) {
            return null;
        }
    }

    public void release() {
        try {
            lock.release();
            file.close();
        } catch (Exception ignored) {
        }
    }
}
