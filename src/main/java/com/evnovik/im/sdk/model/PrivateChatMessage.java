/*
 * A private chat message from one sender to one or more comma-separated recipients. It carries the
 * typed message body plus push text and Boolean flags for sender inclusion, blacklist inclusion,
 * cloud persistence and silent push.
 */
package com.evnovik.im.sdk.model;

import com.evnovik.im.sdk.model.message.EvnovikImMessage;

import lombok.Data;

/**
 * 私聊消息
 */
@Data
public class PrivateChatMessage {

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
     * 推送文本
     */
    private String pushContent;

    /**
     * 是否包含发送人
     */
    private Boolean includeSender;

    /**
     * 是否包含黑名单
     */
    private Boolean includeBlacklist;

    /**
     * 消息是否保存云端
     */
    private Boolean persisted;

    /**
     * 是否静默推送
     */
    private Boolean silent;

    /**
     * Extra push settings; like the Boolean flags, it stays null unless set, since no default is
     * assigned here.
     */
    private PushExtParam pushExt;

}
