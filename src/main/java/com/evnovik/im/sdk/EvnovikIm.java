package com.evnovik.im.sdk;

import com.evnovik.im.sdk.model.Attributes;
import com.evnovik.im.sdk.model.Blacklist;
import com.evnovik.im.sdk.model.ChatRoomMember;
import com.evnovik.im.sdk.model.ClientRelation;
import com.evnovik.im.sdk.model.Conversation;
import com.evnovik.im.sdk.model.CreateConversation;
import com.evnovik.im.sdk.model.Friend;
import com.evnovik.im.sdk.model.GroupChatMessage;
import com.evnovik.im.sdk.model.GroupChatStatusMessage;
import com.evnovik.im.sdk.model.GroupSettingParam;
import com.evnovik.im.sdk.model.ImClient;
import com.evnovik.im.sdk.model.ImRtcRecord;
import com.evnovik.im.sdk.model.PageResult;
import com.evnovik.im.sdk.model.PrivateChatMessage;
import com.evnovik.im.sdk.model.PrivateChatStatusMessage;
import com.evnovik.im.sdk.model.RtcRecord;
import com.evnovik.im.sdk.model.SingleUserNotification;
import com.evnovik.im.sdk.model.Token;
import com.evnovik.im.sdk.model.UnsureFriend;

import java.util.List;

/**
 * 与wecloud im通信的Api
 */
public interface EvnovikIm {

    /**
     * 注册用户
     * @param userId    用户id
     * @param nickname  昵称
     * @param headImage 头像
     * @return ImClient
     */
    ImClient registerUser(String userId, String nickname, String headImage);

    /**
     * 获取token
     * @param userId     用户id
     * @param expireTime token有效时间
     * @return Token
     */
    Token getToken(String userId, Integer expireTime);

    /**
     * 更新用户
     * @param userId    用户id
     * @param nickname  昵称
     * @param headImage 头像
     * @return true成功，false失败
     */
    Boolean modifyUser(String userId, String nickname, String headImage);

    /**
     * 获取用户额外属性
     * @param appKey 用户appKey
     * @return Attributes
     */
    Attributes getUserAttributes(String appKey);

    /**
     * 更新用户额外属性
     * @param appKey      用户appKey
     * @param attributes 属性
     * @return true成功，false失败
     */
    Boolean modifyUserAttributes(String appKey,Attributes attributes);

    /**
     * 封禁用户
     * @param appKey      用户appKey
     * @param time 封禁时间（天）
     * @return true成功，false失败
     */
    Boolean bannedUser(String appKey,Integer time);

    /**
     * 获取不确定关系好友列表
     * @param userId 用户id
     * @return 用户列表
     */
    List<UnsureFriend> getUnsureFriends(String userId);

    /**
     * 获取好友列表
     * @param userId 用户id
     * @return 用户列表
     */
    List<Friend> getFriends(String userId);

    /**
     * 加好友
     * @param userId     用户id
     * @param friendId 朋友id
     * @param applyReason  申请原因
     * @param remark   备注
     * @return true成功，false失败
     */
    Boolean friendRequest(String userId,
                                  String friendId,
                                  String applyReason,
                                  String remark);

    /**
     * 删除好友
     * @param userId     用户id
     * @param friendId 朋友id
     * @return true成功，false失败
     */
    Boolean unfriend(String userId, String friendId);

    /**
     * 修改好友备注
     * @param userId   用户id
     * @param friendId 朋友id
     * @param remark    备注
     * @return true成功，false失败
     */
    Boolean remarkFriend(String userId, String friendId, String remark);

    /**
     * 获取两个用户的关系
     * @param appKey   用户appKey
     * @param friendKey 朋友appKey
     * @return 用户关系
     */
    ClientRelation userRelation(String appKey, String friendKey);

    /**
     * 获取两个用户的关系组
     * @param appKey    用户appKey
     * @param friendKeys 朋友appKey
     * @return 用户关系组
     */
    List<ClientRelation> usersRelation(String appKey, String friendKeys);

    /**
     * 分页获取用户拉黑信息
     * @param pageNum  页码
     * @param pageSize 页大小
     * @param appKey    用户appKey
     * @return 拉黑信息分页信息
     */
    PageResult<Blacklist> pageBlacklist(Integer pageNum,
                                        Integer pageSize,
                                        String appKey);

    /**
     * 创建单聊或群聊
     * @param conversation 聊天信息
     */
    Long createConversation(CreateConversation conversation);

    /**
     * 获取会话信息
     * @param conversationType 会话类型(必传)
     * @param conversationIds  会话id（当conversationType==1时，conversationIds的长度为1）
     * @return 会话列表
     */
    List<Conversation> listConversation(Integer conversationType,List<Long> conversationIds);

    /**
     * 设置会话置顶
     * @param appKey 用户appKey
     * @param id  会话id
     * @param top    是否置顶
     * @return true成功，false失败
     */
    Boolean setConversationTop(String appKey, Long id, Boolean top);

    /**
     * 设置会话免打扰
     * @param appKey         用户appKey
     * @param id           会话id
     * @param doNotDisturb 是否免打扰
     * @return true成功，false失败
     */
    Boolean setConversationDoNotDisturb(String appKey,
                                                Long id,
                                                Boolean doNotDisturb);

    /**
     * 创建会话（建群后邀请朋友）
     * @param conversationId 会话id
     * @param appKey          用户appKey
     * @param friendKeys       朋友appKey
     * @param reason         加入原因
     * @param remark         备注
     * @return true成功，false失败
     */
    Boolean groupMembersFriendRequest(Long conversationId,
                                              String appKey,
                                              String friendKeys,
                                              String reason, String remark);

    /**
     * 获取聊天室成员
     * @param chatRoomId 聊天室id
     * @return ChatRoomMember
     */
    List<ChatRoomMember> listChatRoomMember(Long chatRoomId);

    /**
     * 发送群聊消息
     * @param message 消息
     * @return true成功，false失败
     */
    Boolean publishGroupChatMessage(GroupChatMessage message);

    /**
     * 发送群聊自定义消息
     * @param statusMessage 消息
     * @return true成功，false失败
     */
    Boolean publishGroupChatStatusMessage(GroupChatStatusMessage statusMessage);

    /**
     * 发送单聊消息
     * @param privateChatMessage 消息
     * @return true成功，false失败
     */
    Boolean publishPrivateMessage(PrivateChatMessage privateChatMessage);

    /**
     * 发送单聊状态消息
     * @param privateChatStatusMessage 消息
     * @return true成功，false失败
     */
    Boolean publishPrivateStatusMessage(PrivateChatStatusMessage privateChatStatusMessage);

    /**
     * 创建群
     * @param appKey      用户appKey
     * @param groupName     群名称
     * @param groupAvatar   群头像
     * @return 群id
     */
    Long createGroup(String appKey, String groupName, String groupAvatar);

    /**
     * 解散群
     * @param appKey  用户appKey
     * @param groupId 群id
     * @return true成功，false失败
     */
    Boolean dismissGroup(String appKey, String groupId);

    /**
     * 加群
     * @param joinGroupAppKey 被加入群聊用户appKey（非必传）
     * @param appKey           用户appKey
     * @param groupId       群id
     */
    Integer joinGroup(String joinGroupAppKey, String appKey, String groupId);

    /**
     * 退群
     * @param leaveGroupAppKey 被退出群聊用户appKey（非必传）
     * @param appKey            用户appKey
     * @param groupId        群id
     */
    Integer leaveGroup(String leaveGroupAppKey, String appKey, String groupId);

    /**
     * 获取群成员
     * @param groupId 群id
     * @return 群成员用户appKey集合
     */
    List<String> listGroupMembers(String groupId);

    /**
     * 修改群设置
     * @param groupSettingParam 群设置参数
     * @return true成功，false失败
     */
    Boolean groupSetting(GroupSettingParam groupSettingParam);

    /**
     * 禁言群成员
     * @param groupId  群id
     * @param isMuted 是否禁言
     * @param appKey   群成员用户的 appKey，禁言/解禁的消息接收方
     * @return true成功，false失败
     */
    Boolean mutedGroupMember(String groupId, Boolean isMuted, String appKey);

    /**
     * 转让群主
     * @param groupId    群id
     * @param newOwner 新群主用户appKey
     * @return true成功，false失败
     */
    Boolean groupOwnerTransfer(String groupId, String newOwner);

    /**
     * 新增群管理员
     * @param groupId    群id
     * @param newAdmin 新管理员用户appKey
     * @return true成功，false失败
     */
    Boolean addGroupAdmin(String groupId, String newAdmin);

    /**
     * 移除群管理员
     * @param groupId       群id
     * @param removeAdmin 移除管理员用户appKey
     * @return true成功，false失败
     */
    Boolean removeGroupAdmin(String groupId, String removeAdmin);

    /**
     * 获取音视频通话记录
     * @param rtcRecord 记录信息
     * @return 通话记录分页信息
     */
    PageResult<ImRtcRecord> getPageImRtcRecords(RtcRecord rtcRecord);

    /**
     * 单用户通知
     * @param singleUserNotification 通知
     * @return true成功，false失败
     */
    Boolean singleUserNotification(SingleUserNotification singleUserNotification);

}
