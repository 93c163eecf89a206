package app.support;

/** Runnable that runs one of two deferred actions on the target:
 *  mode 0 shows it, any other mode hides it. */
public final class DeferredTask implements Runnable {
    public final int mode;
    public final PopupController target;

    public DeferredTask(PopupController target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any mode other than 0, negative values included, hides; showing always passes false.
        switch (this.mode) {
            case 0:
                target.show(false);
                return;
            default:
                target.hide();
                return;
        }
    }
}
