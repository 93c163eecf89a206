/*
 * An immutable record of one audio track that can travel through a Parcel or through Java
 * serialization. writeToParcel and the Parcel constructor must visit the fields in the same order.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Song implements Parcelable, Serializable {

    /**
     * Rebuilds songs through the Parcel constructor and creates typed arrays when a Parcel holds a
     * list of songs.
     */
    public static final Creator<Song> CREATOR = new Creator<Song>() {
        @Override
        public final Song createFromParcel(Parcel parcel) {
            return new Song(parcel);
        }

        @Override
        public final Song[] newArray(int size) {
            return new Song[size];
        }
    };
    public final long albumId;
    public final String albumName;
    public final long artistId;
    public final String artistName;
    public final int duration;
    public final long id;
    public final String location;
    public final String title;
    public final int trackNumber;

    /** A song read from the device's media store. */
    public Song(long id, long albumId, long artistId, String title, String artistName, String albumName,
                int duration, int trackNumber, String location) {
        this.id = id;
        this.albumId = albumId;
        this.artistId = artistId;
        this.title = title;
        this.artistName = artistName;
        this.albumName = albumName;
        this.duration = duration;
        this.trackNumber = trackNumber;
        this.location = location;
    }

    public Song(Parcel parcel) {
        // Reads in exactly the order writeToParcel writes: three longs, three strings, two ints,
        // then location. Adding, removing or moving a field on one side only shifts every later
        // read and corrupts the rebuilt song.
        this.id = parcel.readLong();
        this.albumId = parcel.readLong();
        this.artistId = parcel.readLong();
        this.title = parcel.readString();
        this.artistName = parcel.readString();
        this.albumName = parcel.readString();
        this.duration = parcel.readInt();
        this.trackNumber = parcel.readInt();
        this.location = parcel.readString();
    }


    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order of these writes is the contract with the Parcel constructor above; both sides
        // must change together.
        parcel.writeLong(this.id);
        parcel.writeLong(this.albumId);
        parcel.writeLong(this.artistId);
        parcel.writeString(this.title);
        parcel.writeString(this.artistName);
        parcel.writeString(this.albumName);
        parcel.writeInt(this.duration);
        parcel.writeInt(this.trackNumber);
        parcel.writeString(this.location);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
