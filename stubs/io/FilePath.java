// Stand-in for okio 3's Path (not served): a file-system path string.
package io;

import java.io.File;

public final class FilePath {
    public static final String SEPARATOR = File.separator;

    private final String path;

    public FilePath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
