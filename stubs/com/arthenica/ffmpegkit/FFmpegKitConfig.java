// Stand-in for ffmpeg-kit's FFmpegKitConfig (not served). getSafParameterForWrite(Context, Uri)
// hands out a "saf:" argument for a content Uri, which the replacement session writes to a cache
// file and copies to the Uri when ffmpeg succeeded.
package com.arthenica.ffmpegkit;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class FFmpegKitConfig {
    private static final AtomicInteger nextId = new AtomicInteger(1);
    private static final Map<String, SafOutput> safOutputs = new ConcurrentHashMap<>();

    private FFmpegKitConfig() {
    }

    public static String getSafParameterForWrite(Context context, Uri uri) {
        Objects.requireNonNull(uri, "uri");
        String parameter = "saf:" + nextId.getAndIncrement() + ".mp4";
        File file = new File(context.getCacheDir(), "ffmpegkit_" + parameter.substring(4));
        safOutputs.put(parameter, new SafOutput(context.getApplicationContext(), uri, file));
        return parameter;
    }

    static SafOutput safOutput(String argument) {
        return safOutputs.remove(argument);
    }

    static final class SafOutput {
        final Context context;
        final Uri uri;
        final File file;

        SafOutput(Context context, Uri uri, File file) {
            this.context = context;
            this.uri = uri;
            this.file = file;
        }
    }
}
