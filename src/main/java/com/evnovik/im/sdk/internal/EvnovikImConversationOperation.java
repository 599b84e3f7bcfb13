/*
 * Each method checks the fields it needs, builds a parameter map and posts it to a path constant
 * through the inherited post, which converts the answer's data to the declared result.
 * listChatRoomMember builds a one-key map and passes no original request. Every other method
 * serialises its request bean with toParameters and also hands that bean on as the original
 * request. List results use anonymous TypeReference subclasses, because a plain Class cannot
 * express List<Conversation>.
 */
package com.evnovik.im.sdk.internal;

import static com.evnovik.im.sdk.ResourcePathConstants.*;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.TypeReference;
import com.evnovik.im.sdk.model.ChatRoomMember;
import com.evnovik.im.sdk.model.Conversation;
import com.evnovik.im.sdk.model.ListConversationRequest;
import com.evnovik.im.sdk.model.PublishGroupChatMessageRequest;
import com.evnovik.im.sdk.model.PublishGroupChatStatusMessageRequest;
import com.evnovik.im.sdk.model.PublishPrivateChatMessageRequest;
import com.evnovik.im.sdk.model.PublishPrivateChatStatusMessageRequest;
import com.evnovik.im.sdk.utils.CodingUtils;

/**
 * Conversation API calls: conversations, chat room members and messages. Required fields are
 * checked before any request is sent.
 */
public class EvnovikImConversationOperation extends EvnovikImOperation {

    public EvnovikImConversationOperation(URL apiDomain, String appKey, String appSecret) {
        super(apiDomain, appKey, appSecret);
    }

    /**
     * 获取聊天室成员
     */
    public List<ChatRoomMember> listChatRoomMember(Long chatRoomId) {
        CodingUtils.assertParameterNotNull(chatRoomId, "chatRoomId");
        Map<String, Object> param = new HashMap<>();
        param.put("chatRoomId", chatRoomId);
        // The anonymous TypeReference keeps List<ChatRoomMember> at runtime, so post yields
        // ChatRoomMember objects rather than untyped JSON values.
        return post(LIST_CHAT_ROOM_MEMBER_REQUEST, param, null, new TypeReference<List<ChatRoomMember>>() {}.getType());
    }

    /**
     * 获取会话信息
     */
    public List<Conversation> listConversation(ListConversationRequest request) {
        // request itself is not null-checked; a null request throws NullPointerException here,
        // before any call is made.
        CodingUtils.assertParameterNotNull(request.getChatType(), "chatType");
        CodingUtils.assertParameterNotNull(request.getConversationIds(), "conversationIds");
        // The bean's non-null fields become the body, so fields the caller leaves null are not
        // sent at all.
        return post(LIST_CONVERSATION_REQUEST, toParameters(request), request, new TypeReference<List<Conversation>>() {}.getType());
    }

    /**
     * 发送群聊消息
     */
    public Boolean publishGroupChatMessage(PublishGroupChatMessageRequest request) {
        CodingUtils.assertParameterNotBlank(request.getFromUserId(), "fromUserId");
        CodingUtils.assertParameterNotBlank(request.getToGroupIds(), "toGroupIds");
        // The answer's data is converted to Boolean; this code gives it no further meaning.
        return post(PUBLISH_GROUP_CHAT_MESSAGE_REQUEST, toParameters(request), request, Boolean.class);
    }

    /**
     * 发送群聊状态消息
     */
    public Boolean publishGroupChatStatusMessage(PublishGroupChatStatusMessageRequest request) {
        CodingUtils.assertParameterNotBlank(request.getFromUserId(), "fromUserId");
        CodingUtils.assertParameterNotBlank(request.getToGroupIds(), "toGroupIds");
        return post(PUBLISH_GROUP_CHAT_STATUS_MESSAGE_REQUEST, toParameters(request), request, Boolean.class);
    }

    /**
     * 发送单聊消息
     */
    public Boolean publishPrivateMessage(PublishPrivateChatMessageRequest request) {
        CodingUtils.assertParameterNotBlank(request.getFromUserId(), "fromUserId");
        CodingUtils.assertParameterNotBlank(request.getToUserIds(), "toUserIds");
        // The private-message checks name toUserIds where the group ones name toGroupIds; the rest
        // of the flow is identical.
        return post(PUBLISH_PRIVATE_CHAT_MESSAGE_REQUEST, toParameters(request), request, Boolean.class);
    }

    /**
     * 发送单聊状态消息
     */
    public Boolean publishPrivateStatusMessage(PublishPrivateChatStatusMessageRequest request) {
        CodingUtils.assertParameterNotBlank(request.getFromUserId(), "fromUserId");
        CodingUtils.assertParameterNotBlank(request.getToUserIds(), "toUserIds");
        return post(PUBLISH_PRIVATE_CHAT_STATUS_MESSAGE_REQUEST, toParameters(request), request, Boolean.class);
    }
}
