/*
 * One member of a conversation, as listed by listChatRoomMember, with Lombok-generated accessors,
 * equals and toString.
 */
package com.evnovik.im.sdk.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 聊天室成员
 */
@Data
public class ChatRoomMember implements Serializable {

    private static final long serialVersionUID = 1L;

    private String clientId;

    private String nickname;

    private String headPortrait;
}
