// Stand-in for the NetEase NIM SDK's options: the fields the app sets; sessionReadAck gates read acks.
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String sdkStorageRootPath;
    public boolean sessionReadAck;
}
