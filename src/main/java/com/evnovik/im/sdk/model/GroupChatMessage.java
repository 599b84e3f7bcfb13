/*
 * Plain data holder for a group chat send, covering sender, target group and user ids, message
 * type, content, push options and flags; Lombok @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.evnovik.im.sdk.model;

import com.evnovik.im.sdk.model.message.EvnovikImMessage;
import lombok.Data;

@Data
public class GroupChatMessage {
    private String fromUserId;

    private String toGroupIds;

    private String toUserIds;

    private String messageType;

    private EvnovikImMessage content;

    /**
     * 自定义推送标题，不为空时使用该标题作为推送标题
     */
    private String pushContent;

    /**
     * 群聊，是否包含发送者本人，true：包含
     */
    private Boolean includeSender;

    private Boolean persisted;

    private Boolean mentioned;

    /**
     * Flags are boxed Booleans, so each may be left null as well as true or false.
     */
    private Boolean silent;

    private PushExtParam pushExt;
}
