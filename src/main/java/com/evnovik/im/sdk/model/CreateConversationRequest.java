package com.evnovik.im.sdk.model;

import java.util.Map;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper=false makes equals and hashCode ignore fields inherited from WebServiceRequest.
 */
@EqualsAndHashCode(callSuper=false)
@Data
@Builder
public class CreateConversationRequest extends WebServiceRequest {

    /**
     * Unlike Conversation, chatType is sent here as a String and attributes as a map.
     */
    private String name;
    private String creatorUserId;
    private String memberUserIds;
    private String chatType;
    private Map<String, Object> attributes;

    /**
     * build() passes the fields in declaration order, so this signature must match them.
     */
    CreateConversationRequest(String name, String creatorUserId, String memberUserIds, String chatType, Map<String, Object> attributes) {
        this.name = name;
        this.creatorUserId = creatorUserId;
        this.memberUserIds = memberUserIds;
        this.chatType = chatType;
        this.attributes = attributes;
    }

}
