/*
 * Implements the EvnovikIm facade by turning each call's arguments into the beans or arguments
 * that one of three operation objects expects. User, friend, blacklist and per-member conversation
 * settings go to the user operation. Conversation listing, chat room members and chat messages go
 * to the conversation operation. Group calls, conversation creation, RTC records and single-user
 * notifications go to the group operation. The three operations are built once in the constructor
 * from the same endpoint and key pair. Message and notification beans reach their request types
 * through a JSON round trip rather than field by field.
 */
package com.evnovik.im.sdk;

import java.net.URL;
import java.util.List;

import com.alibaba.fastjson.JSON;
import com.evnovik.im.sdk.internal.EvnovikImConversationOperation;
import com.evnovik.im.sdk.internal.EvnovikImGroupOperation;
import com.evnovik.im.sdk.internal.EvnovikImUserOperation;
import com.evnovik.im.sdk.model.AddGroupAdminRequest;
import com.evnovik.im.sdk.model.Attributes;
import com.evnovik.im.sdk.model.Blacklist;
import com.evnovik.im.sdk.model.ChatRoomMember;
import com.evnovik.im.sdk.model.ClientRelation;
import com.evnovik.im.sdk.model.Conversation;
import com.evnovik.im.sdk.model.CreateConversation;
import com.evnovik.im.sdk.model.CreateConversationRequest;
import com.evnovik.im.sdk.model.CreateGroupRequest;
import com.evnovik.im.sdk.model.DismissGroupRequest;
import com.evnovik.im.sdk.model.Friend;
import com.evnovik.im.sdk.model.GroupChatMessage;
import com.evnovik.im.sdk.model.GroupChatStatusMessage;
import com.evnovik.im.sdk.model.GroupOwnerTransferRequest;
import com.evnovik.im.sdk.model.GroupSettingParam;
import com.evnovik.im.sdk.model.GroupSettingRequest;
import com.evnovik.im.sdk.model.ImClient;
import com.evnovik.im.sdk.model.ImRtcRecord;
import com.evnovik.im.sdk.model.JoinGroupRequest;
import com.evnovik.im.sdk.model.LeaveGroupRequest;
import com.evnovik.im.sdk.model.ListConversationRequest;
import com.evnovik.im.sdk.model.ListGroupMembersRequest;
import com.evnovik.im.sdk.model.MutedGroupMemberRequest;
import com.evnovik.im.sdk.model.PageResult;
import com.evnovik.im.sdk.model.PrivateChatMessage;
import com.evnovik.im.sdk.model.PrivateChatStatusMessage;
import com.evnovik.im.sdk.model.PublishGroupChatMessageRequest;
import com.evnovik.im.sdk.model.PublishGroupChatStatusMessageRequest;
import com.evnovik.im.sdk.model.PublishPrivateChatMessageRequest;
import com.evnovik.im.sdk.model.PublishPrivateChatStatusMessageRequest;
import com.evnovik.im.sdk.model.RemoveGroupAdminRequest;
import com.evnovik.im.sdk.model.RtcRecord;
import com.evnovik.im.sdk.model.SetConversationDoNotDisturbRequest;
import com.evnovik.im.sdk.model.SetConversationTopRequest;
import com.evnovik.im.sdk.model.SingleUserNotification;
import com.evnovik.im.sdk.model.SingleUserNotificationRequest;
import com.evnovik.im.sdk.model.Token;
import com.evnovik.im.sdk.model.UnfriendRequest;
import com.evnovik.im.sdk.model.UnsureFriend;
import com.evnovik.im.sdk.model.UsersRelationRequest;

/**
 * EvnovikIm的实现，按ResourcePathConstants的分组交给各个operation。
 * 用户的appKey即该用户的id。
 */
public class EvnovikImClient implements EvnovikIm {

    /**
     * Each operation field is final and set only in the constructor, so one client keeps the same
     * endpoint and key pair for its whole life.
     */
    private final EvnovikImUserOperation userOperation;
    private final EvnovikImConversationOperation conversationOperation;
    private final EvnovikImGroupOperation groupOperation;

    /**
     * Nothing is checked here; the same three values go to every operation, and the user and
     * conversation operations each wrap key and secret in their own Credentials.
     */
    public EvnovikImClient(URL endpoint, String appKey, String appSecret) {
        this.userOperation = new EvnovikImUserOperation(endpoint, appKey, appSecret);
        this.conversationOperation = new EvnovikImConversationOperation(endpoint, appKey, appSecret);
        this.groupOperation = new EvnovikImGroupOperation(endpoint, appKey, appSecret);
    }

    @Override
    public ImClient registerUser(String userId, String nickname, String headImage) {
        return userOperation.registerUser(userId, nickname, headImage);
    }

    @Override
    public Token getToken(String userId, Integer expireTime) {
        return userOperation.getToken(userId, expireTime);
    }

    @Override
    public Boolean modifyUser(String userId, String nickname, String headImage) {
        return userOperation.modifyUser(userId, nickname, headImage);
    }

    @Override
    public Attributes getUserAttributes(String appKey) {
        return userOperation.getUserAttributes(appKey);
    }

    @Override
    public Boolean modifyUserAttributes(String appKey, Attributes attributes) {
        return userOperation.modifyUserAttributes(appKey, attributes);
    }

    @Override
    public Boolean bannedUser(String appKey, Integer time) {
        return userOperation.bannedUser(appKey, time);
    }

    @Override
    public List<UnsureFriend> getUnsureFriends(String userId) {
        return userOperation.getUnsureFriends(userId);
    }

    @Override
    public List<Friend> getFriends(String userId) {
        return userOperation.getFriends(userId);
    }

    @Override
    public Boolean friendRequest(String userId, String friendId, String applyReason, String remark) {
        return userOperation.friendRequest(userId, friendId, applyReason, remark);
    }

    @Override
    public Boolean unfriend(String userId, String friendId) {
        // The single friendId fills the friendUserIds field of the bean; the user operation
        // validates that bean and serialises it as the body.
        return userOperation.unfriend(UnfriendRequest.builder().userId(userId).friendUserIds(friendId).build());
    }

    @Override
    public Boolean remarkFriend(String userId, String friendId, String remark) {
        return userOperation.remarkFriend(userId, friendId, remark);
    }

    @Override
    public ClientRelation userRelation(String appKey, String friendKey) {
        // Passes friendKey as the whole friendUserIds string and keeps only the first relation, so
        // any further ids in friendKey are dropped. An empty answer gives null rather than an
        // exception.
        List<ClientRelation> relations = usersRelation(appKey, friendKey);
        return relations.isEmpty() ? null : relations.get(0);
    }

    @Override
    public List<ClientRelation> usersRelation(String appKey, String friendKeys) {
        // appKey becomes the bean's userId; friendKeys is passed on unsplit.
        return userOperation.usersRelation(UsersRelationRequest.builder().userId(appKey).friendUserIds(friendKeys).build());
    }

    @Override
    public PageResult<Blacklist> pageBlacklist(Integer pageNum, Integer pageSize, String appKey) {
        return userOperation.pageBlacklist(pageNum, pageSize, appKey);
    }

    @Override
    public Long createConversation(CreateConversation conversation) {
        // Conversation creation goes to the group operation, not the conversation operation.
        // Fields are copied one by one, so a null conversation throws NullPointerException at the
        // first getter.
        return groupOperation.createConversation(CreateConversationRequest.builder()
                .name(conversation.getName())
                .creatorUserId(conversation.getCreatorUserId())
                .memberUserIds(conversation.getMemberUserIds())
                .chatType(conversation.getChatType())
                .attributes(conversation.getAttributes())
                .build());
    }

    @Override
    public List<Conversation> listConversation(Integer conversationType, List<Long> conversationIds) {
        // conversationType is sent under the name chatType; the conversation operation requires
        // both it and the id list.
        return conversationOperation.listConversation(ListConversationRequest.builder()
                .chatType(conversationType).conversationIds(conversationIds).build());
    }

    @Override
    public Boolean setConversationTop(String appKey, Long id, Boolean top) {
        // Per-member settings go to the user operation, with appKey as userId.
        return userOperation.setConversationTop(SetConversationTopRequest.builder()
                .userId(appKey).conversationId(id).top(top).build());
    }

    @Override
    public Boolean setConversationDoNotDisturb(String appKey, Long id, Boolean doNotDisturb) {
        // Same route and same id mapping as setConversationTop, with doNotDisturb in place of top.
        return userOperation.setConversationDoNotDisturb(SetConversationDoNotDisturbRequest.builder()
                .userId(appKey).conversationId(id).doNotDisturb(doNotDisturb).build());
    }

    @Override
    public Boolean groupMembersFriendRequest(Long conversationId, String appKey, String friendKeys, String reason, String remark) {
        return userOperation.groupMembersFriendRequest(conversationId, appKey, friendKeys, reason, remark);
    }

    @Override
    public List<ChatRoomMember> listChatRoomMember(Long chatRoomId) {
        return conversationOperation.listChatRoomMember(chatRoomId);
    }

    @Override
    public Boolean publishGroupChatMessage(GroupChatMessage message) {
        // The copy, not the caller's bean, is what the conversation operation checks for
        // fromUserId and toGroupIds, so a field that does not carry over by name fails that check.
        return conversationOperation.publishGroupChatMessage(copy(message, PublishGroupChatMessageRequest.class));
    }

    @Override
    public Boolean publishGroupChatStatusMessage(GroupChatStatusMessage statusMessage) {
        return conversationOperation.publishGroupChatStatusMessage(copy(statusMessage, PublishGroupChatStatusMessageRequest.class));
    }

    @Override
    public Boolean publishPrivateMessage(PrivateChatMessage privateChatMessage) {
        // Same conversion as the group messages; the private variants need fromUserId and
        // toUserIds on the copy.
        return conversationOperation.publishPrivateMessage(copy(privateChatMessage, PublishPrivateChatMessageRequest.class));
    }

    @Override
    public Boolean publishPrivateStatusMessage(PrivateChatStatusMessage privateChatStatusMessage) {
        return conversationOperation.publishPrivateStatusMessage(copy(privateChatStatusMessage, PublishPrivateChatStatusMessageRequest.class));
    }

    @Override
    public Long createGroup(String appKey, String groupName, String groupAvatar) {
        // The group starts with its creator as the only member.
        return groupOperation.createGroup(CreateGroupRequest.builder()
                .userId(appKey).groupName(groupName).memberIds(appKey).groupAvatar(groupAvatar).build());
    }

    @Override
    public Boolean dismissGroup(String appKey, String groupId) {
        // appKey is sent as the userId of the member asking for the dismissal.
        return groupOperation.dismissGroup(DismissGroupRequest.builder().userId(appKey).groupId(groupId).build());
    }

    @Override
    public Integer joinGroup(String joinGroupAppKey, String appKey, String groupId) {
        // With no join list the acting user joins itself: joinGroup(null, "u1", "g9") sends
        // inviterUserId "u1" and userIds "u1". joinGroup("u2", "u1", "g9") sends u1 as inviter of
        // "u2". An empty string counts as no list.
        String userIds = joinGroupAppKey == null || joinGroupAppKey.isEmpty() ? appKey : joinGroupAppKey;
        return groupOperation.joinGroup(JoinGroupRequest.builder()
                .inviterUserId(appKey).userIds(userIds).groupId(groupId).build());
    }

    @Override
    public Integer leaveGroup(String leaveGroupAppKey, String appKey, String groupId) {
        // Same fallback as joinGroup: leaveGroup(null, "u1", "g9") makes u1 leave, while
        // leaveGroup("u2", "u1", "g9") makes u1 the operator removing u2.
        String userIds = leaveGroupAppKey == null || leaveGroupAppKey.isEmpty() ? appKey : leaveGroupAppKey;
        return groupOperation.leaveGroup(LeaveGroupRequest.builder()
                .operatorUserId(appKey).userIds(userIds).groupId(groupId).build());
    }

    @Override
    public List<String> listGroupMembers(String groupId) {
        return groupOperation.listGroupMembers(ListGroupMembersRequest.builder().groupId(groupId).build());
    }

    @Override
    public Boolean groupSetting(GroupSettingParam groupSettingParam) {
        // Each GroupSettingParam field is copied under the same name, except headPortrait and
        // operatorUserId, which keep their names too; a null param throws at the first getter.
        return groupOperation.groupSetting(GroupSettingRequest.builder()
                .type(groupSettingParam.getType())
                .groupId(groupSettingParam.getGroupId())
                .on(groupSettingParam.getOn())
                .name(groupSettingParam.getName())
                .headPortrait(groupSettingParam.getHeadPortrait())
                .operatorUserId(groupSettingParam.getOperatorUserId())
                .build());
    }

    @Override
    public Boolean mutedGroupMember(String groupId, Boolean isMuted, String appKey) {
        // Here appKey is the member being muted or unmuted and goes into userIds; no operator id
        // is set on the bean.
        return groupOperation.mutedGroupMember(MutedGroupMemberRequest.builder()
                .groupId(groupId).muted(isMuted).userIds(appKey).build());
    }

    @Override
    public Boolean groupOwnerTransfer(String groupId, String newOwner) {
        // Only the group and the new owner are sent; no operator id is set on the bean.
        return groupOperation.groupOwnerTransfer(GroupOwnerTransferRequest.builder()
                .groupId(groupId).newGroupOwnerUserId(newOwner).build());
    }

    @Override
    public Boolean addGroupAdmin(String groupId, String newAdmin) {
        // The one newAdmin string fills the plural adminUserIds field.
        return groupOperation.addGroupAdmin(AddGroupAdminRequest.builder().groupId(groupId).adminUserIds(newAdmin).build());
    }

    @Override
    public Boolean removeGroupAdmin(String groupId, String removeAdmin) {
        // Mirrors addGroupAdmin, with the same single id placed in adminUserIds.
        return groupOperation.removeGroupAdmin(RemoveGroupAdminRequest.builder().groupId(groupId).adminUserIds(removeAdmin).build());
    }

    @Override
    public PageResult<ImRtcRecord> getPageImRtcRecords(RtcRecord rtcRecord) {
        // The RtcRecord filter is passed on unchanged, without conversion.
        return groupOperation.getPageImRtcRecords(rtcRecord);
    }

    @Override
    public Boolean singleUserNotification(SingleUserNotification singleUserNotification) {
        // Converted by the same JSON round trip as the chat messages.
        return groupOperation.singleUserNotification(copy(singleUserNotification, SingleUserNotificationRequest.class));
    }

    /**
     * Copies every field of the caller's message, content and push settings included, into the
     * request of the same fields.
     */
    private static <T> T copy(Object source, Class<T> requestType) {
        // Serialises the source with fastjson and parses that text into requestType, so properties
        // are matched by JSON name and source fields with no counterpart in the request are
        // dropped.
        return JSON.parseObject(JSON.toJSONString(source), requestType);
    }
}
