// Stand-in for the NetEase NIM SDK's team message notify types.
package com.netease.nimlib.sdk.team.constant;

public enum TeamMessageNotifyTypeEnum {
    All, Manager, Mute
}
