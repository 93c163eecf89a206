// Stand-in for ExoPlayer 2.18.1's ExoPlayerLibraryInfo as the video preview's inlined player code names it
// (R8 name; not part of the served ExoPlayer 2.14.2 API): the served library's registered modules.
package playback;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;

import java.util.HashSet;

public final class LibraryInfo {
    public static final HashSet<String> registeredModules = new HashSet<>();
    public static String registeredModulesText = ExoPlayerLibraryInfo.registeredModules();

    private LibraryInfo() {
    }
}
