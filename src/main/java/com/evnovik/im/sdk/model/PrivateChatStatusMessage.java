/*
 * A private chat status message with the same addressing, body and inclusion flags as a private
 * chat message, but without push text, persistence, silent or push-extension fields.
 */
package com.evnovik.im.sdk.model;

import com.evnovik.im.sdk.model.message.EvnovikImMessage;

import lombok.Data;

@Data
public class PrivateChatStatusMessage {

    /**
     * 发送人编号
     */
    private String fromUserId;

    /**
     * 接收人编号，多个用英文逗号分隔
     */
    private String toUserIds;

    /**
     * 内置消息类型
     */
    private String messageType;

    /**
     * 消息体
     */
    private EvnovikImMessage content;

    /**
     * 是否包含黑名单
     */
    private Boolean includeBlacklist;

    /**
     * 是否包含发送人
     */
    private Boolean includeSender;

}
