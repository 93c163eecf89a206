/*
 * Blurs a bitmap by spreading a stack blur over a fixed thread pool sized to the processor count.
 * The constructor scales the input once, and blur copies its pixels into an array that BoxBlurTask
 * instances edit in place before a new bitmap is built from it. The source bitmap itself is left
 * unchanged.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ParallelBlur {

	public final Bitmap bitmap;
	public final BlurProcess blurProcess;

	public ParallelBlur(Bitmap bitmap, float resolutionScale) {
		try {
			Matrix matrix = new Matrix();
			matrix.setScale(resolutionScale, resolutionScale);
			// Scaled with filtering; if memory runs out, the original unscaled bitmap is kept.
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		} catch (OutOfMemoryError ignored) { }
		this.bitmap = bitmap;
		blurProcess = new BlurProcess();
	}

	public static final ExecutorService threadPool;

	public static final int processorCount = Runtime.getRuntime().availableProcessors();

	static {
		// Static, so every instance shares these threads.
		threadPool = Executors.newFixedThreadPool(processorCount);
	}

	public Bitmap blur(int blurRadius) {
		float radius = blurRadius;
		Bitmap source = this.bitmap;
		int width = source.getWidth();
		int height = source.getHeight();
		int[] pixels = new int[width * height];
		source.getPixels(pixels, 0, width, 0, 0, width, height);
		int cores = processorCount;
		// One horizontal and one vertical task per core; all horizontal passes finish first.
		ArrayList horizontalTasks = new ArrayList<>(cores);
		ArrayList verticalTasks = new ArrayList<>(cores);
		for (int i = 0; i < cores; i++) {
			horizontalTasks.add(new BoxBlurTask(pixels, width, height, (int) radius, cores, i, 1));
			verticalTasks.add(new BoxBlurTask(pixels, width, height, (int) radius, cores, i, 2));
		}
		try {
			threadPool.invokeAll(horizontalTasks);
			// invokeAll blocks until every task is done, which keeps the vertical pass from
			// reading rows still being blurred; exceptions thrown by tasks stay inside the
			// returned futures.
			threadPool.invokeAll(verticalTasks);
		} catch (InterruptedException e) {
			// An interrupt while waiting gives null instead of a bitmap.
			return null;
		}
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}
}
