/*
 * Holds the relative paths of the IM server's endpoints as string constants, grouped by users and
 * friends, conversations and messages, groups, call records and notifications. Each path starts
 * with "/api/" and carries no scheme or host. All members are static final String literals, so
 * they are compile-time constants: their values are copied into code that uses them, and callers
 * built separately must be rebuilt after a value changes. The class holds no state and cannot be
 * instantiated.
 */
package com.evnovik.im.sdk;

/**
 * 后台接口地址
 */
public final class ResourcePathConstants {

    /**
     * Private, so no outside code can create an instance; throwing here also stops creation
     * through reflection, which can bypass the private modifier.
     */
    private ResourcePathConstants() {
        // UnsupportedOperationException is unchecked, so the constructor needs no throws clause.
        throw new UnsupportedOperationException(
            "This is a utility class and cannot be instantiated");
    }

    // IM用户
    /**
     * 注册im用户
     */
    public static final String REGISTER_CLIENT_URL = "/api/imClient/registerClient";

    /**
     * 获取im token
     */
    public static final String GET_TOKEN_URL = "/api/token/getToken";

    /**
     * 更新im用户
     */
    public static final String MODIFY_USER_URL = "/api/imClient/updateHeadAndNickname";

    /**
     * 获取用户扩展属性
     */
    public static final String GET_USER_ATTRIBUTES_REQUEST = "/api/imClient/getUserAttributes";

    /**
     * 更新扩展属性
     */
    public static final String MODIFY_USER_ATTRIBUTES_REQUEST = "/api/imClient/modifyUserAttributes";

    /**
     * 封禁用户
     */
    public static final String BANNED_USER_REQUEST = "/api/imClient/bannedUser";

    /**
     * 获取不确定好友关系
     */
    public static final String GET_UNSURE_FRIENDS = "/api/friend/sdk/unsureFriends";

    /**
     * 获取好友
     */
    public static final String GET_FRIENDS = "/api/friend/sdk/getFriends";

    /**
     * 获取会话配置信息
     */
    public static final String CHAT_SETTING = "/api/imConversationMembers/chatSetting";

    /**
     * 加好友
     */
    public static final String FRIEND_REQUEST = "/api/friend/sdk/apply";

    /**
     * 获取关系
     */
    public static final String USER_RELATION_REQUEST = "/api/imClient/getClientRelation";

    /**
     * 获取黑名单
     */
    public static final String PAGE_BLACKLIST_REQUEST = "/api/ClientBlacklist/sdk/pageBlacklist";

    /**
     * 删除好友
     */
    public static final String UNFRIEND_REQUEST = "/api/friend/sdk/unfriends";

    /**
     * 修改好友备注
     */
    public static final String REMARK_FRIEND_REQUEST = "/api/friend/sdk/remark";

    /**
     * 建群后邀请朋友
     */
    public static final String GROUP_MEMBERS_FRIEND_REQUEST = "/api/imConversationMembers/addUser";

    // 会话相关

    /**
     * 获取聊天室成员
     */
    public static final String LIST_CHAT_ROOM_MEMBER_REQUEST = "/api/conversation/listChatRoomMember";

    /**
     * 获取会话
     */
    public static final String LIST_CONVERSATION_REQUEST = "/api/conversation/listConversation";

    /**
     * 发送群聊消息
     */
    public static final String PUBLISH_GROUP_CHAT_MESSAGE_REQUEST = "/api/imMessage/group/publish";

    /**
     * 发送群聊状态消息
     */
    public static final String PUBLISH_GROUP_CHAT_STATUS_MESSAGE_REQUEST = "/api/imMessage/group/status/publish";

    /**
     * 发送单聊消息
     */
    public static final String PUBLISH_PRIVATE_CHAT_MESSAGE_REQUEST = "/api/imMessage/private/publish";

    /**
     * 发送单聊状态消息
     */
    public static final String PUBLISH_PRIVATE_CHAT_STATUS_MESSAGE_REQUEST = "/api/imMessage/private/status/publish";

    // 群组相关
    /**
     * 创建群组
     */
    public static final String CREATE_GROUP_REQUEST = "/api/group/create";

    /**
     * 解散群组
     */
    public static final String DISMISS_GROUP_REQUEST = "/api/group/dismiss";

    /**
     * 加入群聊
     */
    public static final String JOIN_GROUP_REQUEST = "/api/group/join";

    /**
     * 离开群聊
     */
    public static final String LEAVE_GROUP_REQUEST = "/api/group/leave";

    /**
     * 获取群成员
     */
    public static final String LIST_GROUP_MEMBERS_REQUEST = "/api/group/member/list";

    /**
     * 修改群设置
     */
    public static final String GROUP_SETTING_REQUEST = "/api/conversation/groupChatSettingForSdk";

    /**
     * 禁言群成员
     */
    public static final String MUTED_GROUP_MEMBER_REQUEST = "/api/group/member/muted";

    /**
     * 转让群主
     */
    public static final String GROUP_OWNER_TRANSFER_REQUEST = "/api/group/ownerTransfer";

    /**
     * 群组新增管理员
     */
    public static final String ADD_GROUP_ADMIN_REQUEST = "/api/group/addAdmin";

    /**
     * 群组移除管理员
     */
    public static final String REMOVE_GROUP_ADMIN_REQUEST = "/api/group/removeAdmin";

    /**
     * 音视频通话记录
     */
    public static final String LIST_RTC_RECORDS_REQUEST = "/api/rtcRecord/listRtcRecords";

    /**
     * 单用户通知
     */
    public static final String SINGLE_USER_NOTIFICATION_REQUEST = "/api/imMessage/system-notification/publish";

    /**
     * 创建单聊或群聊
     */
    public static final String CREATE_CONVERSATION_REQUEST = "/api/conversation/sdk/create";

}
