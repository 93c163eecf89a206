package app.media;

import android.os.Build;
import android.os.Environment;

import java.io.File;

public abstract class FileConstants {

	/**
	 * From API 30 this is a relative path such as "Movies/<folder>", not an absolute one; older
	 * versions get the full public Movies path.
	 */
	public static final String moviesPath = ((Build.VERSION.SDK_INT < Build.VERSION_CODES.R ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) : Environment.DIRECTORY_MOVIES) + File.separator + "BrinoLia");

	/**
	 * Always the absolute public Movies path, whatever the API level.
	 */
	public static final String legacyMoviesPath = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + File.separator + "BrinoLia");

	// The names the export dialogs read for the paths above.

	/** moviesPath: the MediaStore relative path on API 30+. */
	public static final String relativePath = moviesPath;

	/** legacyMoviesPath: the absolute output folder. */
	public static final String outputDir = legacyMoviesPath;
}
