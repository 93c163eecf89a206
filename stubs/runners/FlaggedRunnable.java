// Stand-in for FirebaseInstallations' posted lambda (not served): runs nothing on its own.
package runners;

public final class FlaggedRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final boolean flag;

    public FlaggedRunnable(int kind, Object owner, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public void run() {
    }
}
