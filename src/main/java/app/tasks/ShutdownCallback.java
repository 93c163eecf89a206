package app.tasks;

import java.util.concurrent.ThreadPoolExecutor;

import app.template.TemplateStore;

/**
 * Wraps a callback so the executor is shut down once either outcome is delivered, even if the
 * wrapped callback throws.
 */
public final class ShutdownCallback extends com.bumptech.glide.c_2 {
    public final com.bumptech.glide.c_2 delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownCallback(com.bumptech.glide.c_2 delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void C(Throwable th2) {
        ThreadPoolExecutor pool = this.executor;
        try {
            this.delegate.C(th2);
        } finally {
            pool.shutdown();
        }
    }

    @Override
    public final void F(TemplateStore store) {
        ThreadPoolExecutor pool = this.executor;
        try {
            this.delegate.F(store);
        } finally {
            pool.shutdown();
        }
    }
}
