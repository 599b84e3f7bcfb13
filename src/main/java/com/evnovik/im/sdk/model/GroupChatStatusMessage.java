/*
 * Plain data holder for a group status message; unlike GroupChatMessage it has no push fields and
 * adds a blacklist-inclusion flag.
 */
package com.evnovik.im.sdk.model;

import com.evnovik.im.sdk.model.message.EvnovikImMessage;
import lombok.Data;

@Data
public class GroupChatStatusMessage {
    private String fromUserId;

    private String toGroupIds;

    private String toUserIds;

    private String messageType;

    private EvnovikImMessage content;
    /**
     * 群聊,是否包含被加入群聊黑名单的成员，true：包含
     */
    private Boolean includeBlacklist;
    /**
     * 群聊，是否包含发送者本人，true：包含
     */
    private Boolean includeSender;
}
