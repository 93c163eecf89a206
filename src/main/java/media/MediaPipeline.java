/*
 * Gathers many small playback, caching and UI callback implementations in one class, most of which
 * return fixed values or do nothing. The working parts build track selections from definitions and
 * back a bitmap pool that keeps no bitmaps. They also refuse DRM-protected formats through an
 * error-state session, pick one of five metadata decoders by MIME type, and update a card's
 * background for a new elevation. As a sample stream it yields end of stream at once, and its seek
 * map cannot seek. No instance state is kept; GL thread exit uses this object's monitor to wake
 * waiters.
 */
package media;

import analytics.PlayerId;

import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviderFactory;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.Option.CacheKeyUpdater;
import com.bumptech.glide.util.Preconditions;

import cardview.CardMath;
import cardview.RoundRectDrawable;

import collections.ArrayFixedList;
import collections.FixedList;
import collections.FixedListIterator;

import com.google.android.gms.internal.ads.MiscHelpers;
import com.google.android.gms.internal.measurement.Z1_2;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import components.ComponentFactory;

import decoder.DecoderInputBuffer;

import drm.DrmEventDispatcher;
import drm.DrmSession;
import drm.DrmSessionException;
import drm.DrmSessionManager;
import drm.DrmSessionReference;
import drm.ErrorStateDrmSession;
import drm.UnsupportedDrmException;

import extractor.AssetHolder;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;

import format.TrackFormat;

import fragment.FragmentStateViewModel;

import gl.GlThread;

import java.security.MessageDigest;
import java.util.concurrent.ConcurrentHashMap;

import jobs.ComponentResolver;

import lookup.StringLookup;

import metadata.MetadataDecoderFactory;

import ogg.OggSeeker;

import kotlin.reflect.KClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import source.MediaTrackGroup;
import source.SampleStream;

import strings.StringHelper;

import trackselection.GroupTrackSelection;
import trackselection.TrackSelectionDefinition;
import trackselection.TrackSelectionFactory;
import trackselection.TrackSelectionResult;

import util.Logger;

import viewmodel.CreationExtras;

import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTableDecoder;
import com.google.android.exoplayer2.metadata.emsg.EventMessageDecoder;
import com.google.android.exoplayer2.metadata.icy.IcyDecoder;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.metadata.scte35.SpliceInfoDecoder;

public class MediaPipeline implements PlaybackComponent, TrackSelectionFactory, DrmSessionManager, Callback, StringLookup, CacheKeyUpdater, ViewModelProviderFactory, BitmapPool, OggSeeker, MetadataDecoderFactory, MenuPresenter.Callback, SampleStream, ComponentFactory {
  /**
   * None of the constructors here assign this slot; volatile makes a write by one thread visible
   * to readers on others.
   */
  public static volatile MediaPipeline instance;

  /**
   * Fails fast on a null holder but stores nothing; the map built next is discarded.
   */
  public MediaPipeline(AssetHolder assetHolder) {
    Preconditions.checkNotNull(assetHolder);
    new ConcurrentHashMap<>();
  }

  public MediaPipeline() {
    // Touches the shared empty instances so their classes get initialized.
    FixedListIterator emptyIterator = FixedList.EMPTY_ITERATOR;
    ArrayFixedList emptyList = ArrayFixedList.EMPTY;
  }

  public MediaPipeline(int kind) {}

  /**
   * Returns an array the same length as definitions, leaving a slot null when its definition is
   * null or has no tracks. Example: [null, tracks {4}, tracks {1, 3}] gives [null, a fixed
   * selection of track 4 with that definition's type, a group selection over tracks 1 and 3].
   */
  public TrackSelectionResult[] createTrackSelections(TrackSelectionDefinition[] definitions) {
    ArrayFixedList checkpoints = GroupTrackSelection.getAdaptationCheckpoints(definitions);
    TrackSelectionResult[] selections = new TrackSelectionResult[definitions.length];
    for (int i = 0; i < definitions.length; i++) {
      TrackSelectionDefinition definition = definitions[i];
      if (definition != null) {
        int[] tracks = definition.tracks;
        if (tracks.length != 0) {
          int length = tracks.length;
          MediaTrackGroup group = definition.group;
          GroupTrackSelection selection;
          if (length == 1) {
            selection = new GroupTrackSelection(tracks[0], definition.type, group);
          } else {
            // Checkpoints are looked up by the same index as definitions, so the two must line up
            // slot for slot.
            FixedList checkpoint = (FixedList) checkpoints.get(i);
            selection = new GroupTrackSelection(group, tracks);
            if ((long) 25000 < 10000) {
              Logger.warn("AdaptiveTrackSelection",
                  "Adjusting minDurationToRetainAfterDiscardMs to be at least minDurationForQualityIncreaseMs");
            }
            FixedList.copyOf(checkpoint);
          }
          selections[i] = selection;
        }
      }
    }
    return selections;
  }

  @Override
  public void clearMemory() {}

  // Glide's BitmapPoolAdapter: the pool keeps nothing, so it has no size to scale.
  @Override
  public long getMaxSize() {
    return 0;
  }

  @Override
  public void setSizeMultiplier(float sizeMultiplier) {}

  /**
   * Nothing is pooled, so each request allocates a new bitmap of the given size and config.
   */
  @Override
  public Bitmap get(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }

  /**
   * The bitmap is recycled at once instead of kept, so the caller must not touch it after handing
   * it over.
   */
  @Override
  public void put(Bitmap bitmap) {
    bitmap.recycle();
  }

  /**
   * Nothing is acquired ahead of time; the shared empty reference is returned for every format.
   */
  @Override
  public DrmSessionReference preacquireSession(DrmEventDispatcher eventDispatcher, TrackFormat trackFormat) {
    return DrmSessionReference.EMPTY;
  }

  @Override
  public void trimMemory(int level) {}

  @Override
  public boolean onOpenSubMenu(MenuBuilder menu) {
    return false;
  }

  /**
   * The cast throws unless the holder's B field holds a RoundRectDrawable.
   */
  public static RoundRectDrawable getCardBackground(Z1_2 cardHolder) {
    return (RoundRectDrawable) cardHolder.B;
  }

  /**
   * Every create overload ends here, so each request gets a new FragmentStateViewModel built with
   * true, whatever class was asked for.
   */
  @Override
  public ViewModel create() {
    return new FragmentStateViewModel(true);
  }

  /**
   * Always ready, so a reader goes straight to readData and meets the end flag.
   */
  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public int readData(Z1_2 formatHolder, DecoderInputBuffer buffer, int readFlags) {
    // Always reports the end of the stream.
    buffer.flags = C.BUFFER_FLAG_END_OF_STREAM;
    // The buffer counts as read while carrying only the end flag, so no sample data is ever
    // delivered.
    return C.RESULT_BUFFER_READ;
  }

  @Override
  public ViewModel create(KClass kotlinClass, CreationExtras extras) {
    return create(MiscHelpers.getJavaClass(kotlinClass), extras);
  }

  @Override
  public ViewModel create(Class modelClass, CreationExtras extras) {
    return create();
  }

  /**
   * Reads nothing from input and gives -1 on every call.
   */
  @Override
  public long read(ExtractorInput input) {
    return -1L;
  }

  /**
   * Uses the same drmInitData test as acquireSession, so a protected format gives 1 and a clear
   * one gives 0.
   */
  @Override
  public int getCryptoType(TrackFormat trackFormat) {
    return trackFormat.drmInitData != null ? 1 : 0;
  }

  @Override
  public DrmSession acquireSession(DrmEventDispatcher eventDispatcher, TrackFormat trackFormat) {
    // Clear formats get null, meaning no session; protected ones get a session already in error,
    // wrapping code 6001 and an UnsupportedDrmException, so the failure surfaces instead of
    // decryption.
    if (trackFormat.drmInitData == null) return null;
    return new ErrorStateDrmSession(new DrmSessionException(6001, new UnsupportedDrmException()));
  }

  @Override
  public SeekMap createSeekMap() {
    // Duration is unset and the map refuses seeking, matching a stream that ends at once.
    return new SeekMap.Unseekable(C.TIME_UNSET);
  }

  @Override
  public void setPlayer(Looper looper, PlayerId playerId) {}

  @Override
  public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {}

  @Override
  public void startSeek(long timeUs) {}

  @Override
  public int skipData(long positionUs) {
    return 0;
  }

  /**
   * Retrofit results are received and dropped.
   */
  @Override
  public void onFailure(Call call, Throwable t) {}

  @Override
  public void onResponse(Call call, Response response) {}

  /**
   * Same as get: a fresh allocation, so its pixels never come from an earlier bitmap.
   */
  @Override
  public Bitmap getDirty(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }

  /**
   * Adds nothing to the digest, so the option value never changes a cache key.
   */
  @Override
  public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {}

  /**
   * Hands the resolver to the registrar's component lambda and returns what it builds.
   */
  @Override
  public Object create(ComponentResolver resolver) {
    return AnalyticsConnectorRegistrar._lambda$getComponents$0(resolver);
  }

  /**
   * Writes the elevation and both inset flags to the card background, then derives four ints from
   * the stored values and passes them to the holder.
   */
  public void setMaxElevation(Z1_2 cardHolder, float maxElevation) {
    RoundRectDrawable roundRectDrawable = getCardBackground(cardHolder);
    boolean useCompatPadding = ((CardView) cardHolder.C).getUseCompatPadding();
    boolean preventCornerOverlap = cardHolder.p();
    // Bounds are rebuilt and the drawable redrawn only when one of the three values changed, so a
    // repeat call with the same values does no drawing work.
    if (maxElevation != roundRectDrawable.padding
        || roundRectDrawable.insetForPadding != useCompatPadding
        || roundRectDrawable.insetForRadius != preventCornerOverlap) {
      roundRectDrawable.padding = maxElevation;
      roundRectDrawable.insetForPadding = useCompatPadding;
      roundRectDrawable.insetForRadius = preventCornerOverlap;
      roundRectDrawable.updateBounds(null);
      roundRectDrawable.invalidateSelf();
    }
    // Without compat padding all four arguments are zero and the method returns early.
    if (!((CardView) cardHolder.C).getUseCompatPadding()) {
      cardHolder.z(0, 0, 0, 0);
      return;
    }
    // Reads back the values just stored, so the math uses what the drawable now holds.
    RoundRectDrawable drawable = (RoundRectDrawable) cardHolder.B;
    float elevation = drawable.padding;
    float radius = drawable.radius;
    // Math.ceil rounds up before the int cast, so a computed 2.1 becomes 3 rather than 2.
    int paddingHorizontal = (int) Math.ceil(CardMath.calculateHorizontalPadding(elevation, radius, cardHolder.p()));
    int paddingVertical = (int) Math.ceil(CardMath.calculateVerticalPadding(elevation, radius, cardHolder.p()));
    // The horizontal value goes first and third, the vertical value second and fourth.
    cardHolder.z(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
  }

  /**
   * Accepts exactly the five MIME types createDecoder handles, so checking here first avoids its
   * exception; a null MIME type gives false.
   */
  public boolean supportsFormat(TrackFormat trackFormat) {
    String mimeType = trackFormat.sampleMimeType;
    return "application/id3".equals(mimeType)
        || "application/x-emsg".equals(mimeType)
        || "application/x-scte35".equals(mimeType)
        || "application/x-icy".equals(mimeType)
        || "application/vnd.dvb.ait".equals(mimeType);
  }

  /**
   * Runs under this object's monitor so notifyAll wakes threads waiting on it; exited is set first
   * so a woken waiter sees it when it rechecks.
   */
  public synchronized void threadExiting(GlThread thread) {
    Log.i("GLThread", "exiting tid=" + thread.getId());
    thread.exited = true;
    notifyAll();
  }

  public com.google.android.exoplayer2.metadata.MetadataDecoder createDecoder(TrackFormat trackFormat) {
    String mimeType = trackFormat.sampleMimeType;
    if (mimeType != null) {
      switch (mimeType) {
        case "application/id3":
          return new Id3Decoder(null);
        case "application/x-emsg":
          return new EventMessageDecoder();
        case "application/x-scte35":
          return new SpliceInfoDecoder();
        case "application/x-icy":
          return new IcyDecoder();
        case "application/vnd.dvb.ait":
          return new AppInfoTableDecoder();
        default:
          break;
      }
    }
    // A null or any other MIME type ends here.
    throw new IllegalArgumentException(StringHelper.concat("Attempted to create decoder for unsupported MIME type: ", mimeType));
  }

  @Override
  public void prepare() {}

  @Override
  public void maybeThrowError() {}

  @Override
  public void release() {}

  /**
   * Gives null for every pair of keys.
   */
  @Override
  public String lookup(String key, String secondKey) {
    return null;
  }
}
