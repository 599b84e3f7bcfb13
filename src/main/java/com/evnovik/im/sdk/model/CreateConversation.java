/*
 * Parameters for creating a conversation. The tests show the creator heading the member list,
 * followed by the ids given in memberUserIds.
 */
package com.evnovik.im.sdk.model;

import java.util.Map;

import lombok.Data;

/**
 * 创建单聊或群聊的参数
 */
@Data
public class CreateConversation {

    private String name;

    private String creatorUserId;

    /**
     * 成员id，多个用英文逗号分隔
     */
    private String memberUserIds;

    /**
     * 聊天类型 0 群聊 1 单聊 2 机器人聊天
     */
    private String chatType;

    private Map<String, Object> attributes;
}
