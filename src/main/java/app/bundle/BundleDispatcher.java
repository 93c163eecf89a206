/*
 * Bundles many small callbacks into one final class whose kind, fixed at construction, selects the
 * branch each of four interface methods runs, and the same number picks unrelated work in
 * different methods. apply serves an SQLite event store: it maps databases and cursors to lists,
 * counts, flags or joined blobs, and turns timeouts into SynchronizationException. decodeBundle
 * rebuilds media formats, items, clipping, live settings, request data, metadata and ratings from
 * Bundles, and items, metadata and generic ratings hand their nested bundles to other decoders.
 * createComponent supplies executors and components to a container, and invoke pushes one fixed
 * player event to a listener.
 */
package app.bundle;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import builders.GenericBuilder;

import com.google.android.exoplayer2.util.Assertions;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.internal.measurement.StringHelpers;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import components.ComponentFactory;

import container.ComponentContainer;

import executors.UiExecutor;

import java.util.ArrayList;
import java.util.Set;

import libraryinfo.BillingClientImpl;
import libraryinfo.LibraryVersion;
import libraryinfo.UserAgentPublisher;

import media.BundleDecoder;
import media.Bundleable;
import media.ClippingBuilder;
import media.ClippingConfiguration;
import media.ClippingProperties;
import media.Format;
import media.FormatBuilder;
import media.HeartRating;
import media.LiveConfiguration;
import media.MediaItem;
import media.MediaMetadata;
import media.MediaMetadataBuilder;
import media.PercentageRating;
import media.PlaybackFailure;
import media.PlayerListener;
import media.PlayerTimeoutException;
import media.Rating;
import media.RequestMetadata;
import media.StarRating;
import media.ThumbRating;

import persistence.SQLiteEventStore;
import persistence.StoreFunction;

import playerutil.BundleableUtil;
import playerutil.ListenerEvent;

import priority.PriorityMapping;

import synchronization.SynchronizationException;

import transport.TransportContext;

import video.ColorInfo;

/**
 * Shared implementation of several small callbacks; {@code kind} selects which one runs.
 */
public final class BundleDispatcher
        implements StoreFunction, BundleDecoder, ListenerEvent, ComponentFactory {
    /**
     * Set only by the constructor and read by every method's switch; e.g. 2 throws a lock timeout
     * in apply but returns the lite executor in createComponent.
     */
    public final int kind;

    /**
     * Accepts any int; a value that no case of a method names falls to that method's default
     * branch.
     */
    public BundleDispatcher(int value) {
        this.kind = value;
    }

    /**
     * Acts as a StoreFunction, and the argument type it expects depends on kind: a Throwable for 2
     * and 3, an SQLiteDatabase for 4 and a Cursor for every other kind. Passing the wrong type
     * fails with ClassCastException.
     */
    @Override
    public Object apply(Object argument0) {
        switch (this.kind) {
            case 2:
                {
                    Throwable e = (Throwable) argument0;
                    // Kinds 2 and 3 never return: the incoming error becomes the cause of the
                    // thrown SynchronizationException, so the caller still sees the original
                    // failure.
                    throw new SynchronizationException("Timed out while trying to acquire the lock.", e);
                }
            case 3:
                {
                    Throwable e = (Throwable) argument0;
                    throw new SynchronizationException("Timed out while trying to open db.", e);
                }
            case 4:
                {
                    SQLiteDatabase database = (SQLiteDatabase) argument0;
                    // Lists the transport contexts that have at least one event; the join repeats
                    // a context once per event, and distinct collapses the repeats. A kind-6
                    // dispatcher maps the rows, and the select order _id, backend_name, priority,
                    // extras matches the column indices 1 to 3 it reads.
                    return SQLiteEventStore.tryWithCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            new String[0]), new BundleDispatcher(6));
                }
            case 5:
                {
                    Cursor cursor = (Cursor) argument0;
                    // Reads column 0 of the first row as a long and gives 0 when there is no row,
                    // so an empty result looks the same as a stored zero.
                    return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
                }
            case 6:
                {
                    Cursor cursor = (Cursor) argument0;
                    ArrayList<Object> list = new ArrayList<>();
                    // Column 0 (_id) is never read; each row becomes one TransportContext, kept in
                    // cursor order.
                    while (cursor.moveToNext()) {
                        GenericBuilder builder = TransportContext.builder();
                        builder.setBackendName(cursor.getString(1));
                        // The stored integer is mapped back to its PriorityMapping value.
                        builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                        String extras = cursor.getString(3);
                        // Extras are stored as Base64 text (flag 0 is Base64.DEFAULT); a null
                        // column stays null rather than becoming an empty array.
                        builder.second = extras == null ? null : Base64.decode(extras, 0);
                        list.add(builder.build());
                    }
                    return list;
                }
            case 7:
                // True when the query returned at least one row; the cursor moves only one step.
                return ((Cursor) argument0).moveToNext();
            case 8:
                {
                    Cursor cursor = (Cursor) argument0;
                    // Same as kind 5, but gives null instead of 0 when there is no row.
                    return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
                }
            case 9:
                {
                    Cursor cursor = (Cursor) argument0;
                    // Checks the row count without moving the cursor.
                    return cursor.getCount() > 0;
                }
            default:
                {
                    Cursor cursor = (Cursor) argument0;
                    // Concatenates all blob rows into one array.
                    ArrayList<byte[]> list = new ArrayList<>();
                    int totalLength = 0;
                    while (cursor.moveToNext()) {
                        // Only column 0 is read, and the blobs are kept in row order so the joined
                        // array keeps that order.
                        byte[] blob = cursor.getBlob(0);
                        list.add(blob);
                        totalLength += blob.length;
                    }
                    // The summed length sizes the result in one allocation before any copying
                    // starts.
                    byte[] result = new byte[totalLength];
                    int offset = 0;
                    for (int index = 0; index < list.size(); index++) {
                        byte[] part = list.get(index);
                        // Each part starts where the previous one ended: parts of 3 and 5 bytes
                        // fill result[0..2] and result[3..7], giving 8 bytes in all.
                        System.arraycopy(part, 0, result, offset, part.length);
                        offset += part.length;
                    }
                    // When there are no rows the result is an empty array, not null.
                    return result;
                }
        }
    }

    /**
     * Keys are field indices written in base 36, so field 10 is key "a" and field 1000 is "rs".
     * Each case fills any absent field with its own fallback.
     */
    @Override
    public Bundleable decodeBundle(Bundle bundle) {
        switch (this.kind) {
            case 16:
                {
                    FormatBuilder builder = new FormatBuilder();
                    // Sets the class loader used to unmarshal the parcelable values read below,
                    // such as Metadata and the DRM data.
                    if (bundle != null) {
                        ClassLoader classLoader = BundleableUtil.class.getClassLoader();
                        bundle.setClassLoader(classLoader);
                    }
                    String id = bundle.getString(Integer.toString(0, 36));
                    // Any absent field takes its value from Format.DEFAULT; for strings, a null
                    // read counts as absent.
                    Format defaults = Format.DEFAULT;
                    builder.id = id == null ? defaults.id : id;
                    String label = bundle.getString(Integer.toString(1, 36));
                    builder.label = label == null ? defaults.label : label;
                    String language = bundle.getString(Integer.toString(2, 36));
                    builder.language = language == null ? defaults.language : language;
                    builder.selectionFlags = bundle.getInt(Integer.toString(3, 36), defaults.selectionFlags);
                    builder.roleFlags = bundle.getInt(Integer.toString(4, 36), defaults.roleFlags);
                    builder.averageBitrate = bundle.getInt(Integer.toString(5, 36), defaults.averageBitrate);
                    builder.peakBitrate = bundle.getInt(Integer.toString(6, 36), defaults.peakBitrate);
                    String codecs = bundle.getString(Integer.toString(7, 36));
                    builder.codecs = codecs == null ? defaults.codecs : codecs;
                    Metadata metadata = bundle.getParcelable(Integer.toString(8, 36));
                    builder.metadata = metadata == null ? defaults.metadata : metadata;
                    String containerMimeType = bundle.getString(Integer.toString(9, 36));
                    builder.containerMimeType = containerMimeType == null ? defaults.containerMimeType : containerMimeType;
                    String sampleMimeType = bundle.getString(Integer.toString(10, 36));
                    builder.sampleMimeType = sampleMimeType == null ? defaults.sampleMimeType : sampleMimeType;
                    builder.maxInputSize = bundle.getInt(Integer.toString(11, 36), defaults.maxInputSize);
                    ArrayList<byte[]> initializationData = new ArrayList<>();
                    int index = 0;
                    // Initialization data is stored as numbered entries "c_0", "c_1", and so on,
                    // and is read until the first missing index, so a gap ends the list. E.g. with
                    // c_0 and c_1 present and c_2 absent, the list has two entries.
                    while (true) {
                        byte[] data = bundle.getByteArray(Integer.toString(12, 36) + "_" + Integer.toString(index, 36));
                        if (data == null) {
                            // All the remaining fields are read in this exit branch, which is the
                            // loop's only way out and the case's only return.
                            builder.initializationData = initializationData;
                            // DRM data has no Format.DEFAULT fallback, so an absent key leaves it
                            // null.
                            builder.drmInitData = bundle.getParcelable(Integer.toString(13, 36));
                            builder.subsampleOffsetUs = bundle.getLong(Integer.toString(14, 36), defaults.subsampleOffsetUs);
                            builder.width = bundle.getInt(Integer.toString(15, 36), defaults.width);
                            builder.height = bundle.getInt(Integer.toString(16, 36), defaults.height);
                            builder.frameRate = bundle.getFloat(Integer.toString(17, 36), defaults.frameRate);
                            builder.rotationDegrees = bundle.getInt(Integer.toString(18, 36), defaults.rotationDegrees);
                            builder.pixelWidthHeightRatio = bundle.getFloat(Integer.toString(19, 36), defaults.pixelWidthHeightRatio);
                            // Projection data also has no fallback, so an absent key means null.
                            builder.projectionData = bundle.getByteArray(Integer.toString(20, 36));
                            builder.stereoMode = bundle.getInt(Integer.toString(21, 36), defaults.stereoMode);
                            Bundle colorInfoBundle = bundle.getBundle(Integer.toString(22, 36));
                            // Colour info is decoded only when its nested bundle exists; otherwise
                            // the builder field is left untouched.
                            if (colorInfoBundle != null) {
                                builder.colorInfo = (ColorInfo) ColorInfo.CREATOR.decodeBundle(colorInfoBundle);
                            }
                            builder.channelCount = bundle.getInt(Integer.toString(23, 36), defaults.channelCount);
                            builder.sampleRate = bundle.getInt(Integer.toString(24, 36), defaults.sampleRate);
                            builder.pcmEncoding = bundle.getInt(Integer.toString(25, 36), defaults.pcmEncoding);
                            builder.encoderDelay = bundle.getInt(Integer.toString(26, 36), defaults.encoderDelay);
                            builder.encoderPadding = bundle.getInt(Integer.toString(27, 36), defaults.encoderPadding);
                            builder.accessibilityChannel = bundle.getInt(Integer.toString(28, 36), defaults.accessibilityChannel);
                            builder.cryptoType = bundle.getInt(Integer.toString(29, 36), defaults.cryptoType);
                            return new Format(builder);
                        }
                        initializationData.add(data);
                        index++;
                    }
                }
            case 17:
                // Field 0 holds the rating type and must be 0 here; checkArgument throws
                // IllegalArgumentException for any other value, including an absent one (-1).
                Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 0);
                // Field 1 says whether any value was rated. Only then is field 2 read as the heart
                // value; otherwise an unrated HeartRating is made.
                return bundle.getBoolean(Integer.toString(1, 36), false)
                        ? new HeartRating(bundle.getBoolean(Integer.toString(2, 36), false)) : new HeartRating();
            case 18:
                {
                    // An absent media id becomes the empty string, not null.
                    String mediaId = bundle.getString(Integer.toString(0, 36), "");
                    Bundle liveBundle = bundle.getBundle(Integer.toString(1, 36));
                    // Each nested part is decoded by its own CREATOR when present and otherwise
                    // replaced by an UNSET or EMPTY constant, so none of these reaches the
                    // MediaItem as null.
                    LiveConfiguration liveConfiguration = liveBundle == null
                            ? LiveConfiguration.UNSET : (LiveConfiguration) LiveConfiguration.CREATOR.decodeBundle(liveBundle);
                    Bundle metadataBundle = bundle.getBundle(Integer.toString(2, 36));
                    MediaMetadata mediaMetadata = metadataBundle == null
                            ? MediaMetadata.EMPTY : (MediaMetadata) MediaMetadata.CREATOR.decodeBundle(metadataBundle);
                    Bundle clippingBundle = bundle.getBundle(Integer.toString(3, 36));
                    ClippingProperties clipping = clippingBundle == null
                            ? ClippingProperties.UNSET : (ClippingProperties) ClippingConfiguration.CREATOR.decodeBundle(clippingBundle);
                    Bundle requestBundle = bundle.getBundle(Integer.toString(4, 36));
                    RequestMetadata requestMetadata;
                    if (requestBundle == null) {
                        requestMetadata = RequestMetadata.EMPTY;
                    } else {
                        requestMetadata = (RequestMetadata) RequestMetadata.CREATOR.decodeBundle(requestBundle);
                    }
                    // The third constructor argument is always null, so nothing is restored for it
                    // from the bundle.
                    return new MediaItem(mediaId, clipping, null, liveConfiguration, mediaMetadata, requestMetadata);
                }
            case 19:
                {
                    ClippingBuilder builder = new ClippingBuilder();
                    // An absent start reads as 0, and any negative start fails the check.
                    long startPositionMs = bundle.getLong(Integer.toString(0, 36), 0L);
                    Assertions.checkArgument(startPositionMs >= 0L);
                    builder.startPositionMs = startPositionMs;
                    // Long.MIN_VALUE stands for an absent end and is the only negative value
                    // accepted; e.g. an end of -1 fails the check.
                    long endPositionMs = bundle.getLong(Integer.toString(1, 36), Long.MIN_VALUE);
                    Assertions.checkArgument(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0L);
                    builder.endPositionMs = endPositionMs;
                    builder.relativeToLiveWindow = bundle.getBoolean(Integer.toString(2, 36), false);
                    builder.relativeToDefaultPosition = bundle.getBoolean(Integer.toString(3, 36), false);
                    builder.startsAtKeyFrame = bundle.getBoolean(Integer.toString(4, 36), false);
                    return new ClippingProperties(builder);
                }
            case 20:
                // Absent longs default to -9223372036854775807, which is Long.MIN_VALUE + 1, and
                // absent floats default to -Float.MAX_VALUE. The five fields go to the constructor
                // by position, in key order 0 to 4.
                return new LiveConfiguration(bundle.getLong(Integer.toString(0, 36), -9223372036854775807L),
                        bundle.getLong(Integer.toString(1, 36), -9223372036854775807L),
                        bundle.getLong(Integer.toString(2, 36), -9223372036854775807L),
                        bundle.getFloat(Integer.toString(3, 36), -3.4028235E38F),
                        bundle.getFloat(Integer.toString(4, 36), -3.4028235E38F));
            case 21:
                {
                    // Fields 0 to 2 fill the builder's first, second and third slots with a Uri, a
                    // String and a Bundle; any of them may be null.
                    GenericBuilder builder = new GenericBuilder(23);
                    builder.first = (Uri) bundle.getParcelable(Integer.toString(0, 36));
                    builder.second = bundle.getString(Integer.toString(1, 36));
                    builder.third = bundle.getBundle(Integer.toString(2, 36));
                    return new RequestMetadata(builder);
                }
            case 22:
                {
                    // Text and object fields are copied straight across and stay null when absent;
                    // extras come from field 1000 (key "rs").
                    MediaMetadataBuilder builder = new MediaMetadataBuilder();
                    builder.title = bundle.getCharSequence(Integer.toString(0, 36));
                    builder.artist = bundle.getCharSequence(Integer.toString(1, 36));
                    builder.albumTitle = bundle.getCharSequence(Integer.toString(2, 36));
                    builder.albumArtist = bundle.getCharSequence(Integer.toString(3, 36));
                    builder.displayTitle = bundle.getCharSequence(Integer.toString(4, 36));
                    builder.subtitle = bundle.getCharSequence(Integer.toString(5, 36));
                    builder.description = bundle.getCharSequence(Integer.toString(6, 36));
                    byte[] artworkData = bundle.getByteArray(Integer.toString(10, 36));
                    // The artwork type is boxed only when its key exists, because getInt would
                    // return 0 for a missing key, which looks the same as a stored 0.
                    Integer artworkDataType = bundle.containsKey(Integer.toString(29, 36))
                            ? Integer.valueOf(bundle.getInt(Integer.toString(29, 36))) : null;
                    // The bytes are cloned so the builder does not share its array with the
                    // bundle.
                    builder.artworkData = artworkData != null ? artworkData.clone() : null;
                    builder.artworkDataType = artworkDataType;
                    builder.artworkUri = bundle.getParcelable(Integer.toString(11, 36));
                    builder.writer = bundle.getCharSequence(Integer.toString(22, 36));
                    builder.composer = bundle.getCharSequence(Integer.toString(23, 36));
                    builder.conductor = bundle.getCharSequence(Integer.toString(24, 36));
                    builder.genre = bundle.getCharSequence(Integer.toString(27, 36));
                    builder.compilation = bundle.getCharSequence(Integer.toString(28, 36));
                    builder.station = bundle.getCharSequence(Integer.toString(30, 36));
                    builder.extras = bundle.getBundle(Integer.toString(1000, 36));
                    // Ratings are nested bundles decoded through Rating.CREATOR, which is itself a
                    // BundleDispatcher. A key that is present but holds a null bundle leaves the
                    // rating unset.
                    boolean hasUserRating = bundle.containsKey(Integer.toString(8, 36));
                    BundleDispatcher ratingCreator = Rating.CREATOR;
                    if (hasUserRating) {
                        Bundle ratingBundle = bundle.getBundle(Integer.toString(8, 36));
                        if (ratingBundle != null) {
                            builder.userRating = (Rating) ratingCreator.decodeBundle(ratingBundle);
                        }
                    }
                    if (bundle.containsKey(Integer.toString(9, 36))) {
                        Bundle ratingBundle = bundle.getBundle(Integer.toString(9, 36));
                        if (ratingBundle != null) {
                            builder.overallRating = (Rating) ratingCreator.decodeBundle(ratingBundle);
                        }
                    }
                    // Numeric and boolean fields are set only when their key exists, so an absent
                    // key keeps the builder's own value instead of writing getInt's 0.
                    if (bundle.containsKey(Integer.toString(12, 36))) {
                        builder.trackNumber = bundle.getInt(Integer.toString(12, 36));
                    }
                    if (bundle.containsKey(Integer.toString(13, 36))) {
                        builder.totalTrackCount = bundle.getInt(Integer.toString(13, 36));
                    }
                    if (bundle.containsKey(Integer.toString(14, 36))) {
                        builder.folderType = bundle.getInt(Integer.toString(14, 36));
                    }
                    if (bundle.containsKey(Integer.toString(15, 36))) {
                        builder.isPlayable = bundle.getBoolean(Integer.toString(15, 36));
                    }
                    if (bundle.containsKey(Integer.toString(16, 36))) {
                        builder.recordingYear = bundle.getInt(Integer.toString(16, 36));
                    }
                    if (bundle.containsKey(Integer.toString(17, 36))) {
                        builder.recordingMonth = bundle.getInt(Integer.toString(17, 36));
                    }
                    if (bundle.containsKey(Integer.toString(18, 36))) {
                        builder.recordingDay = bundle.getInt(Integer.toString(18, 36));
                    }
                    if (bundle.containsKey(Integer.toString(19, 36))) {
                        builder.releaseYear = bundle.getInt(Integer.toString(19, 36));
                    }
                    if (bundle.containsKey(Integer.toString(20, 36))) {
                        builder.releaseMonth = bundle.getInt(Integer.toString(20, 36));
                    }
                    if (bundle.containsKey(Integer.toString(21, 36))) {
                        builder.releaseDay = bundle.getInt(Integer.toString(21, 36));
                    }
                    if (bundle.containsKey(Integer.toString(25, 36))) {
                        builder.discNumber = bundle.getInt(Integer.toString(25, 36));
                    }
                    if (bundle.containsKey(Integer.toString(26, 36))) {
                        builder.totalDiscCount = bundle.getInt(Integer.toString(26, 36));
                    }
                    return new MediaMetadata(builder);
                }
            case 23:
                {
                    // Type 1 is required. A percentage of -1, which is also the default when the
                    // key is absent, gives an unrated rating; e.g. 42.5 gives
                    // PercentageRating(42.5).
                    Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                    float percent = bundle.getFloat(Integer.toString(1, 36), -1.0F);
                    return percent == -1.0F ? new PercentageRating() : new PercentageRating(percent);
                }
            case 28:
                {
                    // Dispatches on the type in field 0 and passes the whole bundle on, so the
                    // chosen decoder runs its own type check: 0 heart, 1 percentage, 2 star, 3
                    // thumb. An absent type reads as -1 and is rejected.
                    int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                    Rating rating;
                    if (ratingType != 0) {
                        if (ratingType != 1) {
                            if (ratingType != 2) {
                                if (ratingType != 3) {
                                    throw new IllegalArgumentException(StringHelpers.concat("Unknown RatingType: ", ratingType));
                                }
                                rating = (Rating) ThumbRating.CREATOR.decodeBundle(bundle);
                            } else {
                                rating = (Rating) StarRating.CREATOR.decodeBundle(bundle);
                            }
                        } else {
                            rating = (Rating) PercentageRating.CREATOR.decodeBundle(bundle);
                        }
                    } else {
                        rating = (Rating) HeartRating.CREATOR.decodeBundle(bundle);
                    }
                    return rating;
                }
            default:
                {
                    // Every kind not named above decodes a star rating. The type must be 2, the
                    // maximum stars default to 5, and a rating of -1 means unrated; e.g. fields
                    // 0=2, 1=4, 2=3.0 give StarRating(4, 3.0).
                    Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 2);
                    int maxStars = bundle.getInt(Integer.toString(1, 36), 5);
                    float starRating = bundle.getFloat(Integer.toString(2, 36), -1.0F);
                    return starRating == -1.0F ? new StarRating(maxStars) : new StarRating(maxStars, starRating);
                }
        }
    }

    /**
     * Acts as a ComponentFactory. Kinds 0 to 2 return the executors held by ExecutorsRegistrar, 3
     * the shared UI executor, and 4 installations built from the container; any other kind builds
     * a UserAgentPublisher.
     */
    @Override
    public Object createComponent(ComponentContainer container) {
        // Any throwable, checked ones included, goes back out through rethrow unchanged, so
        // callers see the original exception type without wrapping.
        try {
            switch (this.kind) {
                case 0:
                    return ExecutorsRegistrar.BG_EXECUTOR.get();
                case 1:
                    return ExecutorsRegistrar.BLOCKING_EXECUTOR.get();
                case 2:
                    return ExecutorsRegistrar.LITE_EXECUTOR.get();
                case 3:
                    return UiExecutor.INSTANCE;
                case 4:
                    return FirebaseInstallationsRegistrar.createInstallations(container);
                default:
                    {
                        // Collects every LibraryVersion registered in the container.
                        Set set = container.setOf(LibraryVersion.class);
                        // Double-checked lazy creation of the shared BillingClientImpl.instance.
                        // The unlocked read skips locking once the instance is set, and the second
                        // read under the lock stops two threads from both creating one.
                        BillingClientImpl localAppInfo = BillingClientImpl.instance;
                        if (localAppInfo == null) {
                            synchronized (BillingClientImpl.class) {
                                localAppInfo = BillingClientImpl.instance;
                                if (localAppInfo == null) {
                                    localAppInfo = new BillingClientImpl(0);
                                    BillingClientImpl.instance = localAppInfo;
                                }
                            }
                        }
                        return new UserAgentPublisher(set, localAppInfo);
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Acts as a ListenerEvent that sends one fixed event to whichever listener it is given: 13
     * reports an error, 14 a processed seek, and any other kind a first rendered frame.
     */
    @Override
    public void invoke(Object argument0) {
        PlayerListener listener = (PlayerListener) argument0;
        switch (this.kind) {
            case 13:
                {
                    // A new exception is built on every call, so each listener gets its own
                    // instance; the numbers 1, 2 and 1003 are passed as they stand.
                    PlayerTimeoutException timeout = new PlayerTimeoutException(1);
                    listener.onPlayerError(new PlaybackFailure(2, timeout, 1003));
                    return;
                }
            case 14:
                listener.onSeekProcessed();
                return;
            default:
                listener.onRenderedFirstFrame();
                return;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so checked throwables pass through
        // undeclared. The RuntimeException return type lets callers write throw rethrow(...) and
        // meet Java's definite-return rules, although the method never returns.
        throw (T) thrown;
    }
}
