// Stand-in for okio 3's internal path parsing (-Path.commonToPath; not served).
package support;

import io.ByteSequence;
import io.DataBuffer;
import io.FilePath;

import java.nio.file.Paths;

public final class PathCodec {
    public static final ByteSequence SEPARATOR = new ByteSequence(new byte[]{'/'});

    private PathCodec() {
    }

    /** The path written to buffer, with "." and ".." segments resolved when normalize is set. */
    public static FilePath toPath(DataBuffer buffer, boolean normalize) {
        String path = buffer.readString();
        return new FilePath(normalize ? Paths.get(path).normalize().toString() : path);
    }
}
