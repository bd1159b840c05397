// Stand-in for the NetEase NIM SDK's team fields: the key each takes in a team pack, and its value type.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    undefined(-1, Object.class), Name(3, String.class), MaxMemberCount(6, Integer.class), Introduce(14, String.class),
    Announcement(15, String.class), VerifyType(16, VerifyTypeEnum.class), Extension(18, String.class),
    Ext_Server_Only(19, String.class), InviteMode(21, TeamInviteModeEnum.class), BeInviteMode(22, TeamBeInviteModeEnum.class),
    TeamUpdateMode(23, TeamUpdateModeEnum.class), TeamExtensionUpdateMode(24, TeamExtensionUpdateModeEnum.class),
    AllMute(100, TeamAllMuteModeEnum.class);

    private final int value;
    private final Class<?> fieldType;

    TeamFieldEnum(int value, Class<?> fieldType) {
        this.value = value;
        this.fieldType = fieldType;
    }

    public int getValue() {
        return value;
    }

    public Class<?> getFieldType() {
        return fieldType;
    }
}
