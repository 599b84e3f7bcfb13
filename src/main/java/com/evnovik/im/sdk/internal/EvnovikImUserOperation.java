/*
 * Each method checks its required fields, builds the parameters and posts them to a
 * ResourcePathConstants path, typing the answer as the declared result. Simple calls start from
 * userParam, optionally via profileParam, and add entries; calls taking a request bean serialise
 * it with toParameters and pass the bean as the original request. Optional values such as
 * nickname, remark or pageNum go into the map even when null. With fastjson's default settings
 * those null entries are left out of the JSON body.
 */
package com.evnovik.im.sdk.internal;

import static com.evnovik.im.sdk.ResourcePathConstants.*;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.TypeReference;
import com.evnovik.im.sdk.model.Attributes;
import com.evnovik.im.sdk.model.Blacklist;
import com.evnovik.im.sdk.model.ClientRelation;
import com.evnovik.im.sdk.model.Friend;
import com.evnovik.im.sdk.model.ImClient;
import com.evnovik.im.sdk.model.PageResult;
import com.evnovik.im.sdk.model.SetConversationDoNotDisturbRequest;
import com.evnovik.im.sdk.model.SetConversationTopRequest;
import com.evnovik.im.sdk.model.Token;
import com.evnovik.im.sdk.model.UnfriendRequest;
import com.evnovik.im.sdk.model.UnsureFriend;
import com.evnovik.im.sdk.model.UsersRelationRequest;
import com.evnovik.im.sdk.utils.CodingUtils;

/**
 * User API calls: users and tokens, friends and relations, a member's conversation settings.
 * Required fields are checked before any request is sent.
 */
public class EvnovikImUserOperation extends EvnovikImOperation {

    public EvnovikImUserOperation(URL apiDomain, String appKey, String appSecret) {
        super(apiDomain, appKey, appSecret);
    }

    /**
     * 注册用户
     */
    public ImClient registerUser(String userId, String nickname, String headPortrait) {
        CodingUtils.assertParameterNotBlank(userId, "userId");
        // The result is converted to ImClient; no original request is passed.
        return post(REGISTER_CLIENT_URL, profileParam(userId, nickname, headPortrait), null, ImClient.class);
    }

    /**
     * 获取token
     */
    public Token getToken(String userId, Integer expireTime) {
        CodingUtils.assertParameterNotBlank(userId, "userId");
        // Only presence is checked; zero or negative values are sent as given.
        CodingUtils.assertParameterNotNull(expireTime, "expireTime");
        Map<String, Object> param = userParam(userId);
        param.put("expireTime", expireTime);
        return post(GET_TOKEN_URL, param, null, Token.class);
    }

    /**
     * 更新用户昵称和头像，为null的不修改
     */
    public Boolean modifyUser(String userId, String nickname, String headPortrait) {
        CodingUtils.assertParameterNotBlank(userId, "userId");
        // Sends the same three-key map as registerUser, only to a different path.
        return post(MODIFY_USER_URL, profileParam(userId, nickname, headPortrait), null, Boolean.class);
    }

    /**
     * 获取用户额外属性
     */
    public Attributes getUserAttributes(String userId) {
        CodingUtils.assertParameterNotBlank(userId, "userId");
        return post(GET_USER_ATTRIBUTES_REQUEST, userParam(userId), null, Attributes.class);
    }

    /**
     * 替换用户额外属性
     */
    public Boolean modifyUserAttributes(String userId, Attributes attributes) {
        CodingUtils.assertParameterNotBlank(userId, "userId");
        CodingUtils.assertParameterNotNull(attributes, "attributes");
        Map<String, Object> param = userParam(userId);
        // The Attributes object is stored as is and serialised into a nested JSON object when the
        // body is built.
        param.put("attributes", attributes);
        return post(MODIFY_USER_ATTRIBUTES_REQUEST, param, null, Boolean.class);
    }

    /**
     * 封禁用户若干天
     */
    public Boolean bannedUser(String userId, Integer time) {
        CodingUtils.assertParameterNotBlank(userId, "userId");
        // Only presence is checked; zero or negative values are sent as given.
        CodingUtils.assertParameterNotNull(time, "time");
        Map<String, Object> param = userParam(userId);
        param.put("time", time);
        return post(BANNED_USER_REQUEST, param, null, Boolean.class);
    }

    /**
     * 获取待确认的好友申请，发出的和收到的
     */
    public List<UnsureFriend> getUnsureFriends(String userId) {
        CodingUtils.assertParameterNotBlank(userId, "userId");
        // The TypeReference keeps the List<UnsureFriend> element type, so post yields typed
        // entries.
        return post(GET_UNSURE_FRIENDS, userParam(userId), null, new TypeReference<List<UnsureFriend>>() {}.getType());
    }

    /**
     * 获取好友列表
     */
    public List<Friend> getFriends(String userId) {
        CodingUtils.assertParameterNotBlank(userId, "userId");
        return post(GET_FRIENDS, userParam(userId), null, new TypeReference<List<Friend>>() {}.getType());
    }

    /**
     * 申请加好友
     */
    public Boolean friendRequest(String userId, String friendId, String applyReason, String remark) {
        CodingUtils.assertParameterNotBlank(userId, "userId");
        CodingUtils.assertParameterNotBlank(friendId, "friendId");
        Map<String, Object> param = userParam(userId);
        param.put("friendId", friendId);
        // applyReason and remark are optional and may be null.
        param.put("applyReason", applyReason);
        param.put("remark", remark);
        return post(FRIEND_REQUEST, param, null, Boolean.class);
    }

    /**
     * 删除好友
     */
    public Boolean unfriend(UnfriendRequest unfriendRequest) {
        CodingUtils.assertParameterNotBlank(unfriendRequest.getUserId(), "userId");
        CodingUtils.assertParameterNotBlank(unfriendRequest.getFriendUserIds(), "friendUserIds");
        // The bean's own field names, such as friendUserIds, become the body keys.
        return post(UNFRIEND_REQUEST, toParameters(unfriendRequest), unfriendRequest, Boolean.class);
    }

    /**
     * 修改好友备注
     */
    public Boolean remarkFriend(String userId, String friendId, String remark) {
        CodingUtils.assertParameterNotBlank(userId, "userId");
        CodingUtils.assertParameterNotBlank(friendId, "friendId");
        Map<String, Object> param = userParam(userId);
        param.put("friendId", friendId);
        // remark is not checked, so a null remark is sent the same way as any other optional
        // value.
        param.put("remark", remark);
        return post(REMARK_FRIEND_REQUEST, param, null, Boolean.class);
    }

    /**
     * 获取用户与friendUserIds中每个用户的关系
     */
    public List<ClientRelation> usersRelation(UsersRelationRequest usersRelationRequest) {
        CodingUtils.assertParameterNotBlank(usersRelationRequest.getUserId(), "userId");
        CodingUtils.assertParameterNotBlank(usersRelationRequest.getFriendUserIds(), "friendUserIds");
        // One ClientRelation is expected per id in friendUserIds; the client's userRelation keeps
        // only the first.
        return post(USER_RELATION_REQUEST, toParameters(usersRelationRequest), usersRelationRequest,
                new TypeReference<List<ClientRelation>>() {}.getType());
    }

    /**
     * 分页获取用户拉黑的人
     */
    public PageResult<Blacklist> pageBlacklist(Integer pageNum, Integer pageSize, String userId) {
        CodingUtils.assertParameterNotBlank(userId, "userId");
        Map<String, Object> param = userParam(userId);
        // pageNum and pageSize are not checked, so null values are put into the map as they are.
        param.put("pageNum", pageNum);
        param.put("pageSize", pageSize);
        return post(PAGE_BLACKLIST_REQUEST, param, null, new TypeReference<PageResult<Blacklist>>() {}.getType());
    }

    /**
     * 设置会话置顶
     */
    public Boolean setConversationTop(SetConversationTopRequest request) {
        CodingUtils.assertParameterNotBlank(request.getUserId(), "userId");
        CodingUtils.assertParameterNotNull(request.getConversationId(), "conversationId");
        CodingUtils.assertParameterNotNull(request.getTop(), "top");
        // Shares the CHAT_SETTING path with setConversationDoNotDisturb; only the request bean
        // differs.
        return post(CHAT_SETTING, toParameters(request), request, Boolean.class);
    }

    /**
     * 设置会话免打扰
     */
    public Boolean setConversationDoNotDisturb(SetConversationDoNotDisturbRequest request) {
        CodingUtils.assertParameterNotBlank(request.getUserId(), "userId");
        CodingUtils.assertParameterNotNull(request.getConversationId(), "conversationId");
        CodingUtils.assertParameterNotNull(request.getDoNotDisturb(), "doNotDisturb");
        return post(CHAT_SETTING, toParameters(request), request, Boolean.class);
    }

    /**
     * 邀请朋友加入会话，friendKeys用英文逗号分隔
     */
    public Boolean groupMembersFriendRequest(Long conversationId, String userId, String friendKeys, String reason, String remark) {
        CodingUtils.assertParameterNotNull(conversationId, "conversationId");
        CodingUtils.assertParameterNotBlank(userId, "userId");
        CodingUtils.assertParameterNotBlank(friendKeys, "friendKeys");
        Map<String, Object> param = userParam(userId);
        param.put("conversationId", conversationId);
        // friendKeys is sent as one string, not split or trimmed here.
        param.put("friendKeys", friendKeys);
        param.put("reason", reason);
        param.put("remark", remark);
        return post(GROUP_MEMBERS_FRIEND_REQUEST, param, null, Boolean.class);
    }

    /**
     * Adds the two profile fields to userParam, even when they are null.
     */
    private static Map<String, Object> profileParam(String userId, String nickname, String headPortrait) {
        Map<String, Object> param = userParam(userId);
        param.put("nickname", nickname);
        param.put("headPortrait", headPortrait);
        return param;
    }

    /**
     * Returns a new HashMap on every call, so callers can add entries without affecting one
     * another.
     */
    private static Map<String, Object> userParam(String userId) {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        return param;
    }
}
