/*
 * Gathers stateless static helpers for the media screens: file and folder housekeeping, display
 * formatting of counts and times, media setup and a few system actions. They share no state. Some
 * build on others: buildVideoOutputPath cleans the title and relies on nextAvailableFile to avoid
 * an existing name, and prepareDirectory chains the recursive delete with directory creation. The
 * short methods near the end only forward to these helpers under other names, so a change in a
 * helper reaches every alias.
 */
package app.media;

import androidx.appcompat.app.AppCompatActivity;
import app.dialogs.MediaScanClient;
import app.tasks.TaskRunnable;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AppUtils {

	public static void clearRenderCache(Context context) {
		// Both render folders sit under the app's external cache directory and are removed with
		// all their contents.
		File videoCacheDir = new File(context.getExternalCacheDir(), "VidBeatVideoRender");
		File audioCacheDir = new File(context.getExternalCacheDir(), "VidBeatAudioRender");
		deleteRecursively(videoCacheDir);
		deleteRecursively(audioCacheDir);
	}

	public static void deleteRecursively(File fileOrDirectory) {
		if (fileOrDirectory != null) {
			if (fileOrDirectory.isDirectory()) {
				// Children are deleted first because File.delete fails on a directory that still
				// has entries.
				for (File child : fileOrDirectory.listFiles()) {
					deleteRecursively(child);
				}
			}
			// The result is only printed; a failed delete is not reported to the caller.
			boolean result = fileOrDirectory.delete();
			System.out.println(result);
		}
	}

	/**
	 * Sorted by threshold so floorEntry can pick the largest unit that does not exceed a value.
	 */
	public static final TreeMap<Long, String> unitSuffixes = new TreeMap<Long, String>();

	static {
		unitSuffixes.put(1_000L, "k");
		unitSuffixes.put(1_000_000L, "M");
		unitSuffixes.put(1_000_000_000L, "G");
		unitSuffixes.put(1_000_000_000_000L, "T");
		unitSuffixes.put(1_000_000_000_000_000L, "P");
		unitSuffixes.put(1_000_000_000_000_000_000L, "E");
	}

	public static String formatCompactCount(long value) {

		// Negating Long.MIN_VALUE overflows back to itself, so the value is moved up by one before
		// the sign is split off.
		if (value == Long.MIN_VALUE) {
		    return formatCompactCount(Long.MIN_VALUE + 1);
		}
		if (value < 0) {
		    return "-" + formatCompactCount(-value);
		}
		if (value < 1000) {
		    return Long.toString(value); // deal with easy case
		}

		Map.Entry<Long, String> e = unitSuffixes.floorEntry(value);
		Long divideBy = e.getKey();
		String suffix = e.getValue();

		// Dividing by a tenth of the unit leaves the value in truncated tenths of that unit: 1_500
		// gives 15 and 999_999 gives 9_999.
		long truncated = value / (divideBy / 10);
		// A decimal is shown only below 100, that is below ten of the unit. For example, 1000
		// gives "1.0k" and 15_000 gives "15k".
		boolean hasDecimal = truncated < 100 && (truncated / 100d) != (truncated / 100);
		// Trace: 1_500 has truncated 15, below 100, so it prints 15 / 10d as "1.5k"; 999_999 has
		// 9_999 and prints 9_999 / 10 as "999k".
		return hasDecimal? (truncated / 10d) + suffix : (truncated / 10) + suffix;
	}

	public static String formatDuration(long millisec) {
		// Minutes wrap at 60 and hours are dropped, so 3_725_000 ms (1 h 2 min 5 s) prints
		// "02:05".
		long seconds = (millisec / 1000) % 60;
		long minutes = (millisec / (1000 * 60)) % 60;
		return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
	}

	public static MediaPlayer createPlayerWithSubtitleAnchor(Context context) {
		MediaPlayer player = new MediaPlayer();
		try {
			// These framework classes are not in the public SDK, so they are reached by name; any
			// failed lookup or call is printed and the plain player is still returned.
			Class<?> mediaTimeProviderClass = Class.forName("android.media.MediaTimeProvider");
			Class<?> subtitleControllerClass = Class.forName("android.media.SubtitleController");
			Class<?> subtitleAnchorClass = Class.forName("android.media.SubtitleController$Anchor");
			Class<?> subtitleListenerClass = Class.forName("android.media.SubtitleController$Listener");

			Constructor<?> subtitleControllerConstructor = subtitleControllerClass.getConstructor(
					new Class<?>[]{Context.class, mediaTimeProviderClass, subtitleListenerClass});

			// The controller is built with a null time provider and a null listener.
			Object subtitleController = subtitleControllerConstructor.newInstance(context, null, null);

			Field f = subtitleControllerClass.getDeclaredField("mHandler");
			f.setAccessible(true);
			try {
				// new Handler() binds to the calling thread's Looper; without one it throws, and
				// the outer catch returns the player with no anchor set.
				f.set(subtitleController, new Handler());
			} catch (IllegalAccessException e) {
				return player;
			} finally {
				// Access is turned back off even when the set fails.
				f.setAccessible(false);
			}

			// Attach the controller to the player with a null anchor.
			Method setSubtitleAnchorMethod = player.getClass().getMethod("setSubtitleAnchor",
					subtitleControllerClass, subtitleAnchorClass);
			setSubtitleAnchorMethod.invoke(player, subtitleController, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return player;
	}

	/**
	 * Returns the file itself when it does not exist; otherwise it keeps raising a " (n)" suffix
	 * before the extension until the name is free. The name must contain a dot, because the
	 * extension is cut at the last one.
	 */
	public static File nextAvailableFile(File file) {
		try {
			String COUNT = "(\\(\\d+\\))";
			String DOT = "\\.";
			String SPACE = " ";

			File nextFile = file;
			int fileCount = 1;
			String currentFileName;
			String currentFileExtension;
			String currentFileNameWithoutCount;
			String currentCount;

			while (nextFile.exists()) {
				currentCount = Integer.toString(fileCount);
				currentFileName = nextFile.getName();
				currentFileNameWithoutCount = currentFileName.substring(0, currentFileName.lastIndexOf("."));

				currentFileExtension = currentFileName.substring(currentFileName.lastIndexOf("."));
				// Matches a space, a number in parentheses and a dot. Trace: if "clip.mp4" is
				// taken it becomes "clip (1).mp4"; if that is taken too, " (1)." is found at index
				// 4, the base is cut to "clip" and the count becomes 2, giving "clip (2).mp4".
				Pattern pattern = Pattern.compile(SPACE+COUNT+DOT);
				Matcher matcher = pattern.matcher(currentFileName);

				if (matcher.find()) {
					int start = matcher.start(0);
					currentFileNameWithoutCount = currentFileNameWithoutCount.substring(0, start);
					String countText = matcher.group(0);
					String innerCountText = countText.substring(
							countText.indexOf("(")+1,
							countText.lastIndexOf(")")
					);
					currentCount = Integer.toString(Integer.parseInt(innerCountText)+1);
				}

				// The new path is rebuilt from the parent folder with a forward slash.
				nextFile = new File(nextFile.getParent() + "/" + currentFileNameWithoutCount + SPACE + "(" + currentCount + ")" + currentFileExtension);
			}
			return nextFile;
		} catch (Error e) {
			return file;
		}
	}

	/**
	 * False when there is no active network; true only when the active one reports itself
	 * connected.
	 */
	public static boolean isOnline(Context context){
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		//noinspection deprecation
		return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
	}

	public static String buildVideoOutputPath(String dir, String title) {
		try {
			File directoryFile = new File(dir);
			if (!directoryFile.exists()) {
				// The mkdirs result is only printed.
				boolean success = directoryFile.mkdirs();
				System.out.println(success);
			}

			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < title.length(); i++) {
				// Keeps only letters and digits, so spaces and punctuation are dropped: "My
				// Story!" becomes "MyStory" and the file "MyStory.mp4".
				if (Character.isLetterOrDigit(title.charAt(i))) {
					sb.append(title.charAt(i));
				}
			}
			sb = new StringBuilder(sb.toString().replaceAll(" ", "_"));

			File outputFile = new File(directoryFile, sb + ".mp4");

			// Adds a " (n)" suffix when that name is taken, so an existing file with the same name
			// is not reused.
			outputFile = nextAvailableFile(outputFile);

			return outputFile.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An empty string tells the caller that building the path failed.
		return "";
	}

	public static void scanMediaFile(AppCompatActivity activity, String mResultFilePath, MediaScanClient mMediaScanClient) {
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		// The authority is the package name plus ".provider"; FileProvider throws
		// IllegalArgumentException for a path outside the provider's configured roots.
		Uri uri = FileProvider.getUriForFile(
				activity,
				activity.getApplicationContext().getPackageName() + ".provider",
				new File(mResultFilePath));
		mediaScanIntent.setData(uri);
		activity.sendBroadcast(mediaScanIntent);

		// A direct scan also runs, and mMediaScanClient gets its completion callback.
		MediaScannerConnection.scanFile(activity, new String[] {mResultFilePath}, null, mMediaScanClient);
	}

	public static void openPlayStorePage(Context context) {
		try {
			// Tries the store app's market URI first; when no activity handles it, the web listing
			// is opened instead.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
		}
	}

	public static void showCondensedMessage(AppCompatActivity activity, String message) {
		Typeface customFont = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
		// Posted to the UI thread, so callers may be on a worker thread; the runnable gets the
		// activity, the message, the condensed font and the value 11.
		activity.runOnUiThread(new TaskRunnable(activity, message, customFont, 11));
	}

	// The names other screens use for the helpers above.

	public static boolean isNetworkAvailable(Context context) {
		return isOnline(context);
	}

	public static boolean isAvailable(Context context) {
		return isOnline(context);
	}

	public static void showMessage(AppCompatActivity activity, String message) {
		showCondensedMessage(activity, message);
	}

	public static void showToast(AppCompatActivity activity, String message) {
		showCondensedMessage(activity, message);
	}

	public static void openStoreListing(Context context) {
		openPlayStorePage(context);
	}

	public static String formatCount(long value) {
		return formatCompactCount(value);
	}

	public static String formatTime(long millisec) {
		return formatDuration(millisec);
	}

	public static MediaPlayer createMediaPlayer(Context context) {
		return createPlayerWithSubtitleAnchor(context);
	}

	/** Tells the media scanner that {@code path} changed (for instance, was deleted). */
	public static void refreshMedia(Context context, String path, MediaScannerConnection.OnScanCompletedListener listener) {
		MediaScannerConnection.scanFile(context, new String[] {path}, null, listener);
	}

	/** Creates {@code directory} if it is missing. */
	public static void createDirectory(File directory) {
		if (!directory.exists()) {
			boolean created = directory.mkdirs();
			System.out.println(created);
		}
	}

	/** Empties {@code directory} of earlier files and creates it again. */
	public static void prepareDirectory(File directory) {
		// Everything already in the directory is deleted before it is created again empty.
		deleteRecursively(directory);
		createDirectory(directory);
	}

	/** Keeps the screen on while a video plays. */
	public static void prepareWindow(android.app.Activity activity) {
		activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
