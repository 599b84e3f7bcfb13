/*
 * Request body for a group setting, with the same fields as GroupSettingParam, built through
 * Lombok's builder. Because of @EqualsAndHashCode(callSuper = true), equality also consults the
 * WebServiceRequest base.
 */
package com.evnovik.im.sdk.model;

import com.evnovik.im.sdk.enums.GroupChatSettingTypeEnum;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Builder
public class GroupSettingRequest extends WebServiceRequest {

    private GroupChatSettingTypeEnum type;

    private String groupId;

    /**
     * 开关类设置的取值
     */
    private Boolean on;

    /**
     * 群名，type为NAME时使用
     */
    private String name;

    /**
     * 群头像，type为HEAD_PORTRAIT时使用
     */
    private String headPortrait;

    /**
     * 操作人，须为群主或管理员
     */
    private String operatorUserId;
}
