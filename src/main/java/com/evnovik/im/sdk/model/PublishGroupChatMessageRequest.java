/*
 * Request to publish one message to one or more comma-separated groups. toUserIds lists the people
 * who are @-mentioned or reminded, and mentioned marks the message as such a reminder. The
 * remaining fields mirror a private chat message.
 */
package com.evnovik.im.sdk.model;

import com.evnovik.im.sdk.model.message.EvnovikImMessage;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper makes equals and hashCode also compare the inherited WebServiceRequest state;
 * instances are filled via setters.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PublishGroupChatMessageRequest extends WebServiceRequest {

    /**
     * 发送人编号
     */
    private String fromUserId;

    /**
     * 群聊编号，多个用英文逗号分隔
     */
    private String toGroupIds;

    /**
     * 被@或提醒的人员编号
     */
    private String toUserIds;

    /**
     * 内置消息类型
     */
    private String messageType;

    /**
     * 消息对象
     */
    private EvnovikImMessage content;

    /**
     * 推送文本
     */
    private String pushContent;

    /**
     * 是否包含发送人
     */
    private Boolean includeSender;

    /**
     * 消息是否保存云端
     */
    private Boolean persisted;

    /**
     * 是否是@或提醒
     */
    private Boolean mentioned;

    /**
     * 是否静默推送
     */
    private Boolean silent;

    /**
     * Optional push extension settings, left null unless set.
     */
    private PushExtParam pushExt;

}
