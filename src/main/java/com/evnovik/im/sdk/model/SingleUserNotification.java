/*
 * Notification payload sent from one user to the users in toUserIds, with optional push text, push
 * extras and conversation extras. It can be built through the builder or filled through setters
 * after the no-argument constructor.
 */
package com.evnovik.im.sdk.model;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class SingleUserNotification {

    private String fromUserId;

    private String toUserIds;

    private String messageType;

    private String content;

    private String pushContent;

    private Boolean persisted;

    private PushExtParam pushExt;

    private ConversationExt conversationExt;

    public SingleUserNotification() {

    }

    /**
     * The generated builder's build() calls this constructor, so its parameter order must match
     * the field order.
     */
    SingleUserNotification(String fromUserId, String toUserIds, String messageType, String content, String pushContent, Boolean persisted, PushExtParam pushExt, ConversationExt conversationExt) {
        this.fromUserId = fromUserId;
        this.toUserIds = toUserIds;
        this.messageType = messageType;
        this.content = content;
        this.pushContent = pushContent;
        this.persisted = persisted;
        this.pushExt = pushExt;
        this.conversationExt = conversationExt;
    }

    public static SingleUserNotificationBuilder builder() {
        return new SingleUserNotificationBuilder();
    }

}
