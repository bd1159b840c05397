// Stand-in for the NetEase NIM SDK's message direction: sent by me (Out) or to me (In).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
