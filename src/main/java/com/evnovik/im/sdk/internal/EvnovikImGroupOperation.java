/*
 * Wraps the group, conversation, call-record and notification endpoints as typed calls. Each
 * method checks the required fields of its request object with CodingUtils, builds a parameter
 * map, wraps it with EvnovikRequestMessageBuilder as a POST to a ResourcePathConstants endpoint
 * and passes it to the inherited doOperation. The untyped result is then turned into the return
 * type by writing it back to JSON and parsing it as that type. Parameters come either from
 * serializing the whole request object or from a HashMap filled by hand with only chosen fields,
 * with booleans sent as strings. The last three methods use the inherited post and toParameters
 * helpers instead of the builder, and the class declares no fields of its own.
 */
package com.evnovik.im.sdk.internal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evnovik.im.sdk.ResourcePathConstants;
import com.evnovik.im.sdk.common.HttpMethod;
import com.evnovik.im.sdk.common.RequestMessage;
import com.evnovik.im.sdk.enums.GroupChatSettingTypeEnum;
import com.evnovik.im.sdk.model.AddGroupAdminRequest;
import com.evnovik.im.sdk.model.CreateConversationRequest;
import com.evnovik.im.sdk.model.CreateGroupRequest;
import com.evnovik.im.sdk.model.DismissGroupRequest;
import com.evnovik.im.sdk.model.GroupOwnerTransferRequest;
import com.evnovik.im.sdk.model.GroupSettingRequest;
import com.evnovik.im.sdk.model.ImRtcRecord;
import com.evnovik.im.sdk.model.JoinGroupRequest;
import com.evnovik.im.sdk.model.LeaveGroupRequest;
import com.evnovik.im.sdk.model.ListGroupMembersRequest;
import com.evnovik.im.sdk.model.MutedGroupMemberRequest;
import com.evnovik.im.sdk.model.PageResult;
import com.evnovik.im.sdk.model.RemoveGroupAdminRequest;
import com.evnovik.im.sdk.model.RtcRecord;
import com.evnovik.im.sdk.model.SingleUserNotificationRequest;
import com.evnovik.im.sdk.utils.CodingUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvnovikImGroupOperation extends EvnovikImOperation {

    /**
     * Hands the domain, key and secret to EvnovikImOperation unchanged; this class adds no state.
     */
    public EvnovikImGroupOperation(URL apiDomain, String appKey, String appSecret) {
        super(apiDomain, appKey, appSecret);
    }

    /**
     * 创建群
     */
    public Long createGroup(CreateGroupRequest createGroupRequest) {
        String userId = createGroupRequest.getUserId();
        String memberIds = createGroupRequest.getMemberIds();
        // Both required fields are checked before any serialization or request building takes
        // place.
        CodingUtils.assertParameterNotBlank(userId, "userId");
        CodingUtils.assertParameterNotBlank(memberIds, "memberIds");
        // The anonymous subclass keeps the generic type Map<String, Object> past erasure, so
        // fastjson can parse into a map instead of a plain JSONObject.
        TypeReference<Map<String, Object>> typeReference = new TypeReference<Map<String, Object>>() {};
        // Round-tripping through JSON turns every property of the request into a parameter under
        // its JSON name; fastjson leaves null properties out by default, so unset optional fields
        // are not sent.
        Map<String, Object> param = JSONObject.parseObject(JSON.toJSONString(createGroupRequest), typeReference);
        RequestMessage request = new EvnovikRequestMessageBuilder()
                .setEndpoint(ResourcePathConstants.CREATE_GROUP_REQUEST)
                .setMethod(HttpMethod.POST)
                .setParameters(param)
                .setOriginalRequest(createGroupRequest)
                .build();
        // doOperation yields the untyped response data, which still has to be converted to the
        // declared return type.
        Object result = doOperation(request);
        // Re-serializing and parsing as Long widens whatever numeric type the generic parse
        // produced, for example an Integer 42 becomes "42" and then 42L.
        return JSON.parseObject(JSON.toJSONString(result), Long.class);
    }

    /**
     * 解散群
     */
    public Boolean dismissGroup(DismissGroupRequest dismissGroupRequest) {
        String userId = dismissGroupRequest.getUserId();
        String groupId = dismissGroupRequest.getGroupId();
        CodingUtils.assertParameterNotBlank(userId, "userId");
        CodingUtils.assertParameterNotBlank(groupId, "groupId");
        TypeReference<Map<String, Object>> typeReference = new TypeReference<Map<String, Object>>() {};
        Map<String, Object> param = JSONObject.parseObject(JSON.toJSONString(dismissGroupRequest), typeReference);
        RequestMessage request = new EvnovikRequestMessageBuilder()
                .setEndpoint(ResourcePathConstants.DISMISS_GROUP_REQUEST)
                .setMethod(HttpMethod.POST)
                .setParameters(param)
                .setOriginalRequest(dismissGroupRequest)
                .build();
        // The response data is ignored here; the method reports true whenever doOperation returns
        // normally.
        doOperation(request);
        return true;
    }

    /**
     * 将一个或多个用户邀请到群
     */
    public Integer joinGroup(JoinGroupRequest joinGroupRequest) {
        String inviterUserId = joinGroupRequest.getInviterUserId();
        String groupId = joinGroupRequest.getGroupId();
        String userIds = joinGroupRequest.getUserIds();
        // Inviting needs the inviter, the group and the invited users; userIds is one string, not
        // a list.
        CodingUtils.assertParameterNotBlank(inviterUserId, "inviterUserId");
        CodingUtils.assertParameterNotBlank(groupId, "groupId");
        CodingUtils.assertParameterNotBlank(userIds, "userIds");
        TypeReference<Map<String, Object>> typeReference = new TypeReference<Map<String, Object>>() {};
        Map<String, Object> param = JSONObject.parseObject(JSON.toJSONString(joinGroupRequest), typeReference);
        RequestMessage request = new EvnovikRequestMessageBuilder()
                .setEndpoint(ResourcePathConstants.JOIN_GROUP_REQUEST)
                .setMethod(HttpMethod.POST)
                .setParameters(param)
                .setOriginalRequest(joinGroupRequest)
                .build();
        Object result = doOperation(request);
        // The count-like result is converted to Integer with the same JSON round trip as
        // createGroup.
        return JSON.parseObject(JSON.toJSONString(result), Integer.class);
    }

    /**
     * 将一个或多个用户踢出群
     */
    public Integer leaveGroup(LeaveGroupRequest leaveGroupRequest) {
        String operatorUserId = leaveGroupRequest.getOperatorUserId();
        String groupId = leaveGroupRequest.getGroupId();
        String userIds = leaveGroupRequest.getUserIds();
        // Removal is keyed on operatorUserId, whereas joinGroup uses inviterUserId for the acting
        // user.
        CodingUtils.assertParameterNotBlank(operatorUserId, "operatorUserId");
        CodingUtils.assertParameterNotBlank(groupId, "groupId");
        CodingUtils.assertParameterNotBlank(userIds, "userIds");
        TypeReference<Map<String, Object>> typeReference = new TypeReference<Map<String, Object>>() {};
        Map<String, Object> param = JSONObject.parseObject(JSON.toJSONString(leaveGroupRequest), typeReference);
        RequestMessage request = new EvnovikRequestMessageBuilder()
                .setEndpoint(ResourcePathConstants.LEAVE_GROUP_REQUEST)
                .setMethod(HttpMethod.POST)
                .setParameters(param)
                .setOriginalRequest(leaveGroupRequest)
                .build();
        Object result = doOperation(request);
        return JSON.parseObject(JSON.toJSONString(result), Integer.class);
    }

    /**
     * 获取群成员列表
     */
    public List<String> listGroupMembers(ListGroupMembersRequest listGroupMembersRequest) {
        String groupId = listGroupMembersRequest.getGroupId();
        CodingUtils.assertParameterNotBlank(groupId, "groupId");
        TypeReference<Map<String, Object>> typeReference = new TypeReference<Map<String, Object>>() {};
        Map<String, Object> param = JSONObject.parseObject(JSON.toJSONString(listGroupMembersRequest), typeReference);
        RequestMessage request = new EvnovikRequestMessageBuilder()
                .setEndpoint(ResourcePathConstants.LIST_GROUP_MEMBERS_REQUEST)
                .setMethod(HttpMethod.POST)
                .setParameters(param)
                .setOriginalRequest(listGroupMembersRequest)
                .build();
        Object result = doOperation(request);
        // The TypeReference keeps the element type so the parsed list is declared as List<String>.
        TypeReference<List<String>> resultType = new TypeReference<List<String>>() {};
        return JSON.parseObject(JSON.toJSONString(result), resultType);
    }

    /**
     * 群聊相关设置
     */
    public Boolean groupSetting(GroupSettingRequest groupSettingRequest) {
        GroupChatSettingTypeEnum type = groupSettingRequest.getType();
        String groupId = groupSettingRequest.getGroupId();
        Boolean on = groupSettingRequest.getOn();
        String name = groupSettingRequest.getName();
        String headPortrait = groupSettingRequest.getHeadPortrait();
        // The operator is read from getOperatorUserId but validated and sent under the name
        // operatorClientId.
        String operatorClientId = groupSettingRequest.getOperatorUserId();
        CodingUtils.assertParameterNotBlank(groupId, "groupId");
        CodingUtils.assertParameterNotNull(type, "type");
        CodingUtils.assertParameterNotBlank(operatorClientId, "operatorClientId");
        // This first switch only validates: the four toggle kinds need a non-null on, NAME needs a
        // non-blank name and HEAD_PORTRAIT a non-blank headPortrait; all six constants are listed,
        // so default matches none of them today.
        switch (type) {
            case FORBID_ADD_FRIEND:
            case FORBID_SEND_PIC:
            case FORBID_SEND_LINK:
            case MUTED:
                CodingUtils.assertParameterNotNull(on, "on");
                break;
            case NAME:
                CodingUtils.assertParameterNotBlank(name, "name");
                break;
            case HEAD_PORTRAIT:
                CodingUtils.assertParameterNotBlank(headPortrait, "headPortrait");
                break;
            default:
                break;
        }
        // The map is filled by hand rather than by serializing the request, so only the field that
        // belongs to the chosen type is sent, for example NAME sends name but never on or
        // headPortrait.
        Map<String, Object> param = new HashMap<>();
        // The constant name is sent, so MUTED goes out as "MUTED" and not as its code 4.
        param.put("type", type.name());
        param.put("groupId", groupId);
        param.put("operatorClientId", operatorClientId);
        switch (type) {
            case FORBID_ADD_FRIEND:
            case FORBID_SEND_PIC:
            case FORBID_SEND_LINK:
            case MUTED:
                // on cannot be null here because the first switch already required it; it is sent
                // as "true" or "false".
                param.put("on", on.toString());
                break;
            case NAME:
                param.put("name", name);
                break;
            case HEAD_PORTRAIT:
                param.put("headPortrait", headPortrait);
            // With no break after headPortrait, HEAD_PORTRAIT continues into default, so anything
            // added to default would also run for it.
            default:
                break;
        }
        RequestMessage request = new EvnovikRequestMessageBuilder()
                .setEndpoint(ResourcePathConstants.GROUP_SETTING_REQUEST)
                .setMethod(HttpMethod.POST)
                .setParameters(param)
                .setOriginalRequest(groupSettingRequest)
                .build();
        Object result = doOperation(request);
        // The result is read back as a Boolean through the same JSON round trip.
        return JSON.parseObject(JSON.toJSONString(result), Boolean.class);
    }

    /**
     * 禁言群成员
     */
    public Boolean mutedGroupMember(MutedGroupMemberRequest mutedGroupMemberRequest) {
        String groupId = mutedGroupMemberRequest.getGroupId();
        Boolean muted = mutedGroupMemberRequest.getMuted();
        String userIds = mutedGroupMemberRequest.getUserIds();
        CodingUtils.assertParameterNotBlank(groupId, "groupId");
        CodingUtils.assertParameterNotNull(muted, "muted");
        CodingUtils.assertParameterNotBlank(userIds, "userIds");
        // Only groupId, muted and userIds are sent; other request fields are left out because the
        // map is built by hand.
        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        // muted is already known to be non-null, so toString yields "true" or "false".
        param.put("muted", muted.toString());
        param.put("userIds", userIds);
        RequestMessage request = new EvnovikRequestMessageBuilder()
                .setEndpoint(ResourcePathConstants.MUTED_GROUP_MEMBER_REQUEST)
                .setMethod(HttpMethod.POST)
                .setParameters(param)
                .setOriginalRequest(mutedGroupMemberRequest)
                .build();
        Object result = doOperation(request);
        return JSON.parseObject(JSON.toJSONString(result), Boolean.class);
    }

    /**
     * 群主转让
     */
    public Boolean groupOwnerTransfer(GroupOwnerTransferRequest groupOwnerTransferRequest) {
        String groupId = groupOwnerTransferRequest.getGroupId();
        String newGroupOwnerUserId = groupOwnerTransferRequest.getNewGroupOwnerUserId();
        CodingUtils.assertParameterNotBlank(groupId, "groupId");
        // The new owner is only checked for null, so an empty string passes and is sent as it is.
        CodingUtils.assertParameterNotNull(newGroupOwnerUserId, "newGroupOwnerUserId");
        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        param.put("newGroupOwnerUserId", newGroupOwnerUserId);
        RequestMessage request = new EvnovikRequestMessageBuilder()
                .setEndpoint(ResourcePathConstants.GROUP_OWNER_TRANSFER_REQUEST)
                .setMethod(HttpMethod.POST)
                .setParameters(param)
                .setOriginalRequest(groupOwnerTransferRequest)
                .build();
        Object result = doOperation(request);
        return JSON.parseObject(JSON.toJSONString(result), Boolean.class);
    }

    /**
     * 添加群管理员
     */
    public Boolean addGroupAdmin(AddGroupAdminRequest addGroupAdminRequest) {
        String groupId = addGroupAdminRequest.getGroupId();
        String adminUserIds = addGroupAdminRequest.getAdminUserIds();
        CodingUtils.assertParameterNotBlank(groupId, "groupId");
        // adminUserIds is only null-checked, unlike groupId, so an empty string still reaches the
        // request.
        CodingUtils.assertParameterNotNull(adminUserIds, "adminUserIds");
        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        param.put("adminUserIds", adminUserIds);
        RequestMessage request = new EvnovikRequestMessageBuilder()
                .setEndpoint(ResourcePathConstants.ADD_GROUP_ADMIN_REQUEST)
                .setMethod(HttpMethod.POST)
                .setParameters(param)
                .setOriginalRequest(addGroupAdminRequest)
                .build();
        Object result = doOperation(request);
        return JSON.parseObject(JSON.toJSONString(result), Boolean.class);
    }

    /**
     * 删除群管理员
     */
    public Boolean removeGroupAdmin(RemoveGroupAdminRequest removeGroupAdminRequest) {
        String groupId = removeGroupAdminRequest.getGroupId();
        String adminUserIds = removeGroupAdminRequest.getAdminUserIds();
        CodingUtils.assertParameterNotBlank(groupId, "groupId");
        // Same checks as addGroupAdmin: groupId must be non-blank while adminUserIds only has to
        // be non-null.
        CodingUtils.assertParameterNotNull(adminUserIds, "adminUserIds");
        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        param.put("adminUserIds", adminUserIds);
        RequestMessage request = new EvnovikRequestMessageBuilder()
                .setEndpoint(ResourcePathConstants.REMOVE_GROUP_ADMIN_REQUEST)
                .setMethod(HttpMethod.POST)
                .setParameters(param)
                .setOriginalRequest(removeGroupAdminRequest)
                .build();
        Object result = doOperation(request);
        return JSON.parseObject(JSON.toJSONString(result), Boolean.class);
    }

    /**
     * 创建单聊或群聊
     */
    public Long createConversation(CreateConversationRequest createConversationRequest) {
        // Only creatorUserId and chatType are required before the request goes to the inherited
        // post helper with Long as the result type.
        CodingUtils.assertParameterNotBlank(createConversationRequest.getCreatorUserId(), "creatorUserId");
        CodingUtils.assertParameterNotBlank(createConversationRequest.getChatType(), "chatType");
        return post(ResourcePathConstants.CREATE_CONVERSATION_REQUEST, toParameters(createConversationRequest),
                createConversationRequest, Long.class);
    }

    /**
     * 分页获取音视频通话记录
     */
    public PageResult<ImRtcRecord> getPageImRtcRecords(RtcRecord rtcRecord) {
        CodingUtils.assertParameterNotBlank(rtcRecord.getUserId(), "userId");
        // No original request is passed here, unlike the other methods, and the generic
        // PageResult<ImRtcRecord> type is given through TypeReference.getType().
        return post(ResourcePathConstants.LIST_RTC_RECORDS_REQUEST, toParameters(rtcRecord), null,
                new TypeReference<PageResult<ImRtcRecord>>() {}.getType());
    }

    /**
     * 单用户通知
     */
    public Boolean singleUserNotification(SingleUserNotificationRequest singleUserNotificationRequest) {
        // toUserIds is the only field checked before the notification request is posted.
        CodingUtils.assertParameterNotBlank(singleUserNotificationRequest.getToUserIds(), "toUserIds");
        return post(ResourcePathConstants.SINGLE_USER_NOTIFICATION_REQUEST, toParameters(singleUserNotificationRequest),
                singleUserNotificationRequest, Boolean.class);
    }
}
