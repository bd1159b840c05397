// Stand-in for the NetEase NIM SDK's who may edit the team extension.
package com.netease.nimlib.sdk.team.constant;

public enum TeamExtensionUpdateModeEnum {
    Manager(0), All(1);

    private final int value;

    TeamExtensionUpdateModeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
