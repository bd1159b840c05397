/*
 * Parcelable response envelope with an integer code, a message and a raw List body, compared and
 * hashed field by field. It is written as Code, Message, then the list, and the Parcel constructor
 * that CREATOR calls reads them back in the same order.
 */
package com.prisavan.shiyicheng.business.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AnalyticalsModel implements Parcelable {

    public int Code;
    /**
     * Raw List, so element types are not checked; after unparcelling it is an ArrayList.
     */
    public List Body;
    public String Message;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public List getBody() {
        return Body;
    }

    public void setBody(List Body) {
        this.Body = Body;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public AnalyticalsModel() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AnalyticalsModel)) return false;

        AnalyticalsModel that = (AnalyticalsModel) o;

        if (getCode() != that.getCode()) return false;
        // List.equals compares elements in order; two null bodies count as equal.
        if (getBody() != null ? !getBody().equals(that.getBody()) : that.getBody() != null)
            return false;
        return getMessage() != null ? getMessage().equals(that.getMessage()) : that.getMessage() == null;
    }

    @Override
    public int hashCode() {
        // Code 1 with an empty list (hash 1) and a null message gives 31 * (31 * 1 + 1) + 0 = 992.
        int result = getCode();
        result = 31 * result + (getBody() != null ? getBody().hashCode() : 0);
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AnalyticalsModel{" +
                "Code=" + Code +
                ", Body=" + Body +
                ", Message='" + Message + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Code);
        dest.writeString(this.Message);
        // writeList writes each element with writeValue, so each element must be a type Parcel
        // supports.
        dest.writeList(this.Body);
    }

    public AnalyticalsModel(Parcel in) {
        this.Code = in.readInt();
        this.Message = in.readString();
        // Returns a new ArrayList whatever List type was written, and a null body comes back as
        // null.
        this.Body = in.readArrayList(getClass().getClassLoader());
    }

    public static final Parcelable.Creator<AnalyticalsModel> CREATOR = new Parcelable.Creator<AnalyticalsModel>() {
        @Override
        public AnalyticalsModel createFromParcel(Parcel source) {
            return new AnalyticalsModel(source);
        }

        @Override
        public AnalyticalsModel[] newArray(int size) {
            return new AnalyticalsModel[size];
        }
    };
}
