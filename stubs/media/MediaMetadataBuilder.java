// Stand-in for ExoPlayer's MediaMetadata.Builder (its fields are private) as BundleDispatcher's copied CREATOR (kind 22) fills it.
package media;

import android.net.Uri;
import android.os.Bundle;

/**
 * Bare public fields with no setters or build(), unlike the library builder, which offers setters
 * and build().
 */
public class MediaMetadataBuilder {

    public CharSequence title;
    public CharSequence artist;
    public CharSequence albumTitle;
    public CharSequence albumArtist;
    public CharSequence displayTitle;
    public CharSequence subtitle;
    public CharSequence description;
    public Rating userRating;
    public Rating overallRating;
    public byte[] artworkData;
    public Integer artworkDataType;
    public Uri artworkUri;
    public Integer trackNumber;
    public Integer totalTrackCount;
    public Integer folderType;
    public Boolean isPlayable;
    public Integer recordingYear;
    public Integer recordingMonth;
    public Integer recordingDay;
    public Integer releaseYear;
    public Integer releaseMonth;
    public Integer releaseDay;
    public CharSequence writer;
    public CharSequence composer;
    public CharSequence conductor;
    public Integer discNumber;
    public Integer totalDiscCount;
    public CharSequence genre;
    public CharSequence compilation;
    public CharSequence station;
    public Bundle extras;
}
