/*
 * Parcelable response envelope holding an integer code, a message and an untyped body, with
 * null-safe value equality and hashing over all three. The parcel layout is Code, Message, Body,
 * and the Parcel constructor that CREATOR calls must read them in that order.
 */
package com.prisavan.shiyicheng.business.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AnalyticalModel implements Parcelable {

    public int Code;
    /**
     * Any type, but parcelling needs a value type that Parcel's writeValue supports.
     */
    public Object Body;
    public String Message;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public Object getBody() {
        return Body;
    }

    public void setBody(Object Body) {
        this.Body = Body;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public AnalyticalModel() {
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AnalyticalModel)) return false;

        AnalyticalModel that = (AnalyticalModel) o;

        if (getCode() != that.getCode()) return false;
        // Two null bodies are equal; a null and a non-null body are not.
        if (getBody() != null ? !getBody().equals(that.getBody()) : that.getBody() != null)
            return false;
        return getMessage() != null ? getMessage().equals(that.getMessage()) : that.getMessage() == null;
    }

    @Override
    public int hashCode() {
        // Code 2 with a null body and message hashes to 31 * (31 * 2 + 0) + 0 = 1922.
        int result = getCode();
        result = 31 * result + (getBody() != null ? getBody().hashCode() : 0);
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AnalyticalModel{" +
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
        // This order, int then string then value, must match the Parcel constructor.
        dest.writeInt(this.Code);
        dest.writeString(this.Message);
        dest.writeValue(this.Body);
    }

    public AnalyticalModel(Parcel in) {
        this.Code = in.readInt();
        this.Message = in.readString();
        // readValue needs a class loader to rebuild Parcelable or Serializable bodies.
        this.Body = in.readValue(getClass().getClassLoader());
    }

    public static final Parcelable.Creator<AnalyticalModel> CREATOR = new Parcelable.Creator<AnalyticalModel>() {
        @Override
        public AnalyticalModel createFromParcel(Parcel source) {
            return new AnalyticalModel(source);
        }

        @Override
        public AnalyticalModel[] newArray(int size) {
            return new AnalyticalModel[size];
        }
    };
}
