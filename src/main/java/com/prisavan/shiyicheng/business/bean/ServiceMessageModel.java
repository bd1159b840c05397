/*
 * Holds one message record as public fields with matching getters and setters, and carries it
 * between Android components through Parcelable. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them, so the two must change together. equals and hashCode cover
 * all twelve fields, while compareTo looks only at the timestamp and the isUser flag. Two messages
 * can therefore compare as 0 without being equal, which matters for sorted collections.
 */
package com.prisavan.shiyicheng.business.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceMessageModel implements Parcelable,Comparable<ServiceMessageModel> {

    public String LocalImageUrl;
    public String ServerName;
    public String MsgType;
    public String EventType;
    /**
     * Primary sort key in compareTo.
     */
    public long TimeStamp;
    public String Content;
    public int Id;
    public int UserId;
    public boolean isFile=false;
    /**
     * Breaks ties in compareTo when two timestamps are the same.
     */
    public boolean isUser=false;
    public boolean isRequest=false;
    public boolean isSuccessful=false;

    /**
     * Parcelable needs this static field; Android uses it to rebuild single instances and arrays
     * when reading from a Parcel.
     */
    public static final Creator<ServiceMessageModel> CREATOR = new Creator<ServiceMessageModel>() {
        @Override
        public ServiceMessageModel createFromParcel(Parcel in) {
            return new ServiceMessageModel(in);
        }

        @Override
        public ServiceMessageModel[] newArray(int size) {
            return new ServiceMessageModel[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ServiceMessageModel)) return false;

        ServiceMessageModel that = (ServiceMessageModel) o;

        // Primitive fields are checked first. The string checks below treat two nulls as equal,
        // and null against non-null as different.
        if (getTimeStamp() != that.getTimeStamp()) return false;
        if (getId() != that.getId()) return false;
        if (getUserId() != that.getUserId()) return false;
        if (isFile() != that.isFile()) return false;
        if (isUser() != that.isUser()) return false;
        if (isRequest() != that.isRequest()) return false;
        if (isSuccessful() != that.isSuccessful()) return false;
        if (getLocalImageUrl() != null ? !getLocalImageUrl().equals(that.getLocalImageUrl()) : that.getLocalImageUrl() != null)
            return false;
        if (getServerName() != null ? !getServerName().equals(that.getServerName()) : that.getServerName() != null)
            return false;
        if (getMsgType() != null ? !getMsgType().equals(that.getMsgType()) : that.getMsgType() != null)
            return false;
        if (getEventType() != null ? !getEventType().equals(that.getEventType()) : that.getEventType() != null)
            return false;
        return getContent() != null ? getContent().equals(that.getContent()) : that.getContent() == null;
    }

    public String getContent() {
        return Content;
    }

    public String getEventType() {
        return EventType;
    }

    public int getId() {
        return Id;
    }

    public String getLocalImageUrl() {
        return LocalImageUrl;
    }

    public String getMsgType() {
        return MsgType;
    }

    public String getServerName() {
        return ServerName;
    }

    public long getTimeStamp() {
        return TimeStamp;
    }

    public int getUserId() {
        return UserId;
    }

    @Override
    public int hashCode() {
        // Mixes the same fields equals compares, so equal objects get equal hashes. A null string
        // adds 0, and a boolean adds 1 or 0.
        int result = getLocalImageUrl() != null ? getLocalImageUrl().hashCode() : 0;
        result = 31 * result + (getServerName() != null ? getServerName().hashCode() : 0);
        result = 31 * result + (getMsgType() != null ? getMsgType().hashCode() : 0);
        result = 31 * result + (getEventType() != null ? getEventType().hashCode() : 0);
        // Folds the 64-bit timestamp into an int by XOR-ing its high and low halves. For example,
        // 0x100000001 gives 0x100000000, whose low 32 bits are 0.
        result = 31 * result + (int) (getTimeStamp() ^ (getTimeStamp() >>> 32));
        result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
        result = 31 * result + getId();
        result = 31 * result + getUserId();
        result = 31 * result + (isFile() ? 1 : 0);
        result = 31 * result + (isUser() ? 1 : 0);
        result = 31 * result + (isRequest() ? 1 : 0);
        result = 31 * result + (isSuccessful() ? 1 : 0);
        return result;
    }

    public boolean isFile() {
        return isFile;
    }

    public boolean isRequest() {
        return isRequest;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public boolean isUser() {
        return isUser;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setEventType(String eventType) {
        EventType = eventType;
    }

    public void setFile(boolean file) {
        isFile = file;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setLocalImageUrl(String localImageUrl) {
        LocalImageUrl = localImageUrl;
    }

    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public void setRequest(boolean request) {
        isRequest = request;
    }

    public void setServerName(String serverName) {
        ServerName = serverName;
    }

    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }

    public void setTimeStamp(long timeStamp) {
        TimeStamp = timeStamp;
    }

    public void setUser(boolean user) {
        isUser = user;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    @Override
    public String toString() {
        return "ServiceMessageModel{" +
                "LocalImageUrl='" + LocalImageUrl + '\'' +
                ", ServerName='" + ServerName + '\'' +
                ", MsgType='" + MsgType + '\'' +
                ", EventType='" + EventType + '\'' +
                ", TimeStamp=" + TimeStamp +
                ", Content='" + Content + '\'' +
                ", Id=" + Id +
                ", UserId=" + UserId +
                ", isFile=" + isFile +
                ", isUser=" + isUser +
                ", isRequest=" + isRequest +
                ", isSuccessful=" + isSuccessful +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. The Parcel constructor must read the same types in the
        // same sequence, or every later field is read from the wrong place.
        dest.writeString(this.LocalImageUrl);
        dest.writeString(this.ServerName);
        dest.writeString(this.MsgType);
        dest.writeString(this.EventType);
        dest.writeLong(this.TimeStamp);
        dest.writeString(this.Content);
        dest.writeInt(this.Id);
        dest.writeInt(this.UserId);
        // Each boolean is one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.isFile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUser ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRequest ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSuccessful ? (byte) 1 : (byte) 0);
    }


    /**
     * ServerName, EventType and Id stay at their defaults (null, null, 0); use the setters to fill
     * them.
     */
    public ServiceMessageModel(String localImageUrl, String msgType, long timeStamp, String content, int userId, boolean isFile, boolean isUser, boolean isRequest, boolean isSuccessful) {
        LocalImageUrl = localImageUrl;
        MsgType = msgType;
        TimeStamp = timeStamp;
        Content = content;
        UserId = userId;
        this.isFile = isFile;
        this.isUser = isUser;
        this.isRequest = isRequest;
        this.isSuccessful = isSuccessful;
    }

    @Override
    public int compareTo(ServiceMessageModel o) {
        // Sorts ascending by timestamp, so 100 comes before 200. On a tie, a message with isUser
        // true sorts after one with isUser false. If both values match, the result is 0.
        if(this.getTimeStamp()>o.getTimeStamp()){
            return 1;
        }else if(this.getTimeStamp()<o.getTimeStamp()){
            return -1;
        }else {
            if(this.isUser()!=o.isUser()){
                return this.isUser()?1:-1;
            }
        }
        return 0;
    }

    /**
     * Reached through CREATOR.createFromParcel; it mirrors writeToParcel field by field.
     */
    private ServiceMessageModel(Parcel in) {
        this.LocalImageUrl = in.readString();
        this.ServerName = in.readString();
        this.MsgType = in.readString();
        this.EventType = in.readString();
        this.TimeStamp = in.readLong();
        this.Content = in.readString();
        this.Id = in.readInt();
        this.UserId = in.readInt();
        this.isFile = in.readByte() != 0;
        this.isUser = in.readByte() != 0;
        this.isRequest = in.readByte() != 0;
        this.isSuccessful = in.readByte() != 0;
    }
}
