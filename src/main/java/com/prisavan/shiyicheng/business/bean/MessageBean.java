/*
 * Plain data holder for a user id, an event type, a message type and content.
 */
package com.prisavan.shiyicheng.business.bean;

public class MessageBean {

    public int userId;
    public String eventType;
    public String msgType;
    public String content;
}
