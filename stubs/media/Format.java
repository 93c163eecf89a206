// Stand-in for ExoPlayer's Format (built through a private constructor) as BundleDispatcher's copied Format.CREATOR (kind 16) builds it.
package media;

import app.bundle.BundleDispatcher;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.Collections;
import java.util.List;

import video.ColorInfo;

public class Format implements Bundleable {

    public static final Format DEFAULT = new Format(new FormatBuilder());

    public static final BundleDispatcher CREATOR = new BundleDispatcher(16);

    public final String id;
    public final String label;
    public final String language;
    public final int selectionFlags;
    public final int roleFlags;
    public final int averageBitrate;
    public final int peakBitrate;
    public final String codecs;
    public final Metadata metadata;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final int maxInputSize;
    public final List<byte[]> initializationData;
    public final DrmInitData drmInitData;
    public final long subsampleOffsetUs;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int rotationDegrees;
    public final float pixelWidthHeightRatio;
    public final byte[] projectionData;
    public final int stereoMode;
    public final ColorInfo colorInfo;
    public final int channelCount;
    public final int sampleRate;
    public final int pcmEncoding;
    public final int encoderDelay;
    public final int encoderPadding;
    public final int accessibilityChannel;
    public final int cryptoType;

    public Format(FormatBuilder builder) {
        id = builder.id;
        label = builder.label;
        // Copied as given, where ExoPlayer's Format normalizes the language code.
        language = builder.language;
        selectionFlags = builder.selectionFlags;
        roleFlags = builder.roleFlags;
        averageBitrate = builder.averageBitrate;
        peakBitrate = builder.peakBitrate;
        codecs = builder.codecs;
        metadata = builder.metadata;
        containerMimeType = builder.containerMimeType;
        sampleMimeType = builder.sampleMimeType;
        maxInputSize = builder.maxInputSize;
        initializationData = builder.initializationData == null ? Collections.emptyList() : builder.initializationData;
        drmInitData = builder.drmInitData;
        subsampleOffsetUs = builder.subsampleOffsetUs;
        width = builder.width;
        height = builder.height;
        frameRate = builder.frameRate;
        // Copied as is; ExoPlayer maps an unset rotation, pixel ratio, encoder delay or padding to
        // 0, 1, 0, 0.
        rotationDegrees = builder.rotationDegrees;
        pixelWidthHeightRatio = builder.pixelWidthHeightRatio;
        projectionData = builder.projectionData;
        stereoMode = builder.stereoMode;
        colorInfo = builder.colorInfo;
        channelCount = builder.channelCount;
        sampleRate = builder.sampleRate;
        pcmEncoding = builder.pcmEncoding;
        encoderDelay = builder.encoderDelay;
        encoderPadding = builder.encoderPadding;
        accessibilityChannel = builder.accessibilityChannel;
        // Copied as is; ExoPlayer marks DRM data with no crypto type as unsupported.
        cryptoType = builder.cryptoType;
    }
}
