/*
 * Conversation row data with fallbacks: an "unknown" user name, an empty image and time, a "no
 * messages yet" text and zero unread. Each constructor replaces only the fields it takes.
 */
package com.prisavan.shiyicheng.business.bean;

public class MessageModel {
    public String userName = "未知";
    public String userImage = "";
    public String newMsg = "暂无消息";
    public String time = "";
    public int unreadNum = 0;

    public MessageModel() {
    }

    public MessageModel(String userName, String newMsg) {
        this.userName = userName;
        this.newMsg = newMsg;
    }

    public MessageModel(String userName, String newMsg, int unreadNum) {
        this.userName = userName;
        this.newMsg = newMsg;
        this.unreadNum = unreadNum;
    }
}
