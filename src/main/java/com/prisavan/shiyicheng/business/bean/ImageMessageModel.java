/*
 * Parcelable value object for an image message, holding a file key, a URL, a timestamp string and
 * a local image path. equals and hashCode cover all four fields with null-safe checks. The parcel
 * form is four strings in declaration order, read back in that order by the private constructor
 * through CREATOR.
 */
package com.prisavan.shiyicheng.business.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageMessageModel implements Parcelable {

    public String filekey;
    public String url;
    /**
     * Kept as a string; no format is enforced here.
     */
    public String timestamp;
    public String localImgUrl;

    public ImageMessageModel() {
    }

    public String getLocalImgUrl() {
        return localImgUrl;
    }

    public void setLocalImgUrl(String localImgUrl) {
        this.localImgUrl = localImgUrl;
    }

    public String getFilekey() {
        return filekey;
    }

    public void setFilekey(String filekey) {
        this.filekey = filekey;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageMessageModel)) return false;

        ImageMessageModel that = (ImageMessageModel) o;

        // Fields are compared null-safely and the first mismatch returns false; an object not of
        // this class never matches.
        if (getFilekey() != null ? !getFilekey().equals(that.getFilekey()) : that.getFilekey() != null)
            return false;
        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null)
            return false;
        if (getTimestamp() != null ? !getTimestamp().equals(that.getTimestamp()) : that.getTimestamp() != null)
            return false;
        return getLocalImgUrl() != null ? getLocalImgUrl().equals(that.getLocalImgUrl()) : that.getLocalImgUrl() == null;
    }

    @Override
    public int hashCode() {
        // Starts from filekey and folds in each next field as 31 * result + hash, with 0 for null,
        // so all-null fields hash to 0.
        int result = getFilekey() != null ? getFilekey().hashCode() : 0;
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        result = 31 * result + (getTimestamp() != null ? getTimestamp().hashCode() : 0);
        result = 31 * result + (getLocalImgUrl() != null ? getLocalImgUrl().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ImageMessageModel{" +
                "filekey='" + filekey + '\'' +
                ", url='" + url + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", localImgUrl='" + localImgUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If this order changes, the Parcel constructor must change the same way, or the fields
        // come back swapped.
        dest.writeString(this.filekey);
        dest.writeString(this.url);
        dest.writeString(this.timestamp);
        dest.writeString(this.localImgUrl);
    }

    /**
     * Private, so outside code rebuilds instances from a parcel only through CREATOR.
     */
    private ImageMessageModel(Parcel in) {
        this.filekey = in.readString();
        this.url = in.readString();
        this.timestamp = in.readString();
        this.localImgUrl = in.readString();
    }

    public static final Parcelable.Creator<ImageMessageModel> CREATOR = new Parcelable.Creator<ImageMessageModel>() {
        @Override
        public ImageMessageModel createFromParcel(Parcel source) {
            return new ImageMessageModel(source);
        }

        @Override
        public ImageMessageModel[] newArray(int size) {
            // Array slots start null.
            return new ImageMessageModel[size];
        }
    };
}
