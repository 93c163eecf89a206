/*
 * Declares a Future that also accepts a Runnable listener paired with an Executor.
 */
package app.futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutableFuture extends Future {

	void addListener(Runnable runnable, Executor executor);
}
