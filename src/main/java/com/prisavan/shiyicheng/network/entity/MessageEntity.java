/*
 * Models a message list response: a code, a text message, and a data object that itself wraps a
 * list of message entries. Because of the nesting, one entry is reached as
 * getData().getData().get(i), and either data level may be null before assignment. It does not
 * extend BaseEntity. Each entry keeps id, send, receive, time, type and content as Strings, plus a
 * formatTime String that sits beside time; nothing here computes one from the other.
 */
package com.prisavan.shiyicheng.network.entity;

import java.util.List;

public class MessageEntity  {


    public MessageDataBean data;
    public int code;
    public String message;

    public MessageDataBean getData() {
        return data;
    }

    public void setData(MessageDataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Holds only the list. The name data is used at both levels, so the outer getData returns this
     * object and this object's getData returns the list.
     */
    public static class MessageDataBean {
        public List<MessageDataChildBean> data;

        public List<MessageDataChildBean> getData() {
            return data;
        }

        public void setData(List<MessageDataChildBean> data) {
            this.data = data;
        }

        public static class MessageDataChildBean {

            public String id;
            public String receive;
            public String send;
            public String time;
            public String type;
            public String content;
            /**
             * Filled only by setFormatTime or direct assignment. No code here derives it from
             * time, so it stays null until a caller sets it.
             */
            public String formatTime;

            public String getFormatTime() {
                return formatTime;
            }

            public void setFormatTime(String formatTime) {
                this.formatTime = formatTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getReceive() {
                return receive;
            }

            public void setReceive(String receive) {
                this.receive = receive;
            }

            public String getSend() {
                return send;
            }

            public void setSend(String send) {
                this.send = send;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }


}
