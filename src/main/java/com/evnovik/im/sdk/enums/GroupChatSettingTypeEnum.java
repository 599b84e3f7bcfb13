/*
 * Lists six group chat setting kinds, each with a code from 1 to 6 and a Chinese description;
 * groupSetting sends the constant name, not the code.
 */
package com.evnovik.im.sdk.enums;

public enum GroupChatSettingTypeEnum {

    FORBID_ADD_FRIEND(1, "禁止群成员互加好友"),
    FORBID_SEND_PIC(2, "禁止群成员发图片"),
    FORBID_SEND_LINK(3, "禁止群成员发链接"),
    MUTED(4, "禁言"),
    NAME(5, "修改群名"),
    HEAD_PORTRAIT(6, "修改群头像"),
    ;

    private final Integer code;
    private final String desc;

    GroupChatSettingTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
