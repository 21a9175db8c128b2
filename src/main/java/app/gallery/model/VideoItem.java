/*
 * Video record passed between components as a Parcelable. The parcel holds, in order, the id, the
 * path, a flag byte, an optional long, the duration and the size. The reading constructor must
 * consume the fields in exactly that order, since a Parcel has no field names.
 */
package app.gallery.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.gallery.type.MediaType;

public class VideoItem implements Parcelable {

    public String path;
    public long duration;
    public int id;
    public long size;

    /**
     * The type argument is not stored.
     */
    public VideoItem(int id, String path, MediaType type, long duration) {
        this.id = id;
        this.path = path;
        this.duration = duration;
    }

    public VideoItem(Parcel in) {
        this.id = in.readInt();
        this.path = in.readString();
        // A nonzero flag means a long follows; it is read and discarded so that duration and size
        // line up.
        if (in.readByte() != 0x00) {
            in.readLong();
        }
        this.duration = in.readLong();
        // size is 0 for items made by the other constructor, which never sets it.
        this.size = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.path);
        // No optional long follows the flag byte.
        dest.writeByte((byte) 0x00);
        dest.writeLong(this.duration);
        dest.writeLong(this.size);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<VideoItem> CREATOR = new Parcelable.Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel in) {
            return new VideoItem(in);
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };
}
