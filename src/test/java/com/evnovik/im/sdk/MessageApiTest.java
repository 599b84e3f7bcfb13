/*
 * Tests message, status message, notification and call-record calls through EvnovikIm. The server
 * keeps each accepted message as the JSON it received, and tests read keptMessages to see the
 * content or push extras that arrived. Private sends and notifications need every recipient to be
 * registered. Group sends need the sender to be a member and not muted. When the group-wide MUTED
 * setting is on, only the owner or an admin may send. Call records are paged, and the total counts
 * only the user's own calls.
 */
package com.evnovik.im.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.evnovik.im.sdk.enums.GroupChatSettingTypeEnum;
import com.evnovik.im.sdk.model.GroupChatMessage;
import com.evnovik.im.sdk.model.GroupChatStatusMessage;
import com.evnovik.im.sdk.model.GroupSettingParam;
import com.evnovik.im.sdk.model.ImRtcRecord;
import com.evnovik.im.sdk.model.PageResult;
import com.evnovik.im.sdk.model.PrivateChatMessage;
import com.evnovik.im.sdk.model.PrivateChatStatusMessage;
import com.evnovik.im.sdk.model.PushExtParam;
import com.evnovik.im.sdk.model.RtcRecord;
import com.evnovik.im.sdk.model.SingleUserNotification;
import com.evnovik.im.sdk.model.message.EvnovikImMessage;

class MessageApiTest extends StandInServerTest {

    /**
     * Wraps the text under the key text, the key the tests read back from kept messages.
     */
    private static EvnovikImMessage text(String text) {
        EvnovikImMessage content = new EvnovikImMessage();
        content.put("text", text);
        return content;
    }

    @BeforeEach
    void registerUsers() {
        register("alice", "bob", "carol");
    }

    @Test
    void privateMessagesGoToRegisteredUsersOnly() {
        PrivateChatMessage message = new PrivateChatMessage();
        message.setFromUserId("alice");
        message.setToUserIds("bob,carol");
        message.setMessageType("text");
        message.setContent(text("hi"));
        assertTrue(im.publishPrivateMessage(message));
        // The first kept message is this one, with its content exactly as sent.
        assertEquals("hi", server.keptMessages().get(0).getJSONObject("content").getString("text"));

        PrivateChatStatusMessage status = new PrivateChatStatusMessage();
        status.setFromUserId("alice");
        status.setToUserIds("bob");
        // A status message here carries a type but no content.
        status.setMessageType("CloudTyping");
        assertTrue(im.publishPrivateStatusMessage(status));

        message.setToUserIds("bob,nobody");
        // One unregistered recipient among several makes the send fail with 404, and the same
        // holds for a status message.
        assertRefused(404, () -> im.publishPrivateMessage(message));
        status.setToUserIds("nobody");
        assertRefused(404, () -> im.publishPrivateStatusMessage(status));
    }

    @Test
    void groupMessagesFollowMembershipAndMuting() {
        // alice creates the group Team and adds bob; carol stays outside.
        String group = String.valueOf(im.createGroup("alice", "Team", null));
        im.joinGroup("bob", "alice", group);
        GroupChatMessage message = new GroupChatMessage();
        message.setToGroupIds(group);
        message.setMessageType("text");
        message.setContent(text("hello team"));
        GroupChatStatusMessage status = new GroupChatStatusMessage();
        status.setToGroupIds(group);
        status.setMessageType("CloudTyping");

        // The message and the status share their sender, so each rule below is checked for both
        // kinds.
        message.setFromUserId("bob");
        status.setFromUserId("bob");
        assertTrue(im.publishGroupChatMessage(message));
        assertTrue(im.publishGroupChatStatusMessage(status));
        assertEquals("hello team", server.keptMessages().get(0).getJSONObject("content").getString("text"));

        // Muting bob alone blocks both kinds with 403, and unmuting him lets him send again.
        im.mutedGroupMember(group, true, "bob");
        assertRefused(403, () -> im.publishGroupChatMessage(message));
        assertRefused(403, () -> im.publishGroupChatStatusMessage(status));
        im.mutedGroupMember(group, false, "bob");
        assertTrue(im.publishGroupChatMessage(message));

        // A group-wide mute set by the owner, alice, blocks bob but not alice herself.
        GroupSettingParam mute = new GroupSettingParam();
        mute.setGroupId(group);
        mute.setOperatorUserId("alice");
        mute.setType(GroupChatSettingTypeEnum.MUTED);
        mute.setOn(true);
        im.groupSetting(mute);
        assertRefused(403, () -> im.publishGroupChatMessage(message));
        message.setFromUserId("alice");
        assertTrue(im.publishGroupChatMessage(message));

        // carol is registered but not in the group, so her send is refused with 403.
        message.setFromUserId("carol");
        assertRefused(403, () -> im.publishGroupChatMessage(message));
    }

    @Test
    void notificationGoesToRegisteredUsers() {
        // PushExtParam carries the push extras, and the title sent shows up under pushExt in the
        // kept notification.
        PushExtParam push = new PushExtParam();
        push.setTitle("Notice");
        SingleUserNotification notification = SingleUserNotification.builder()
                .fromUserId("alice").toUserIds("bob").messageType("system").content("maintenance at 2am")
                .pushExt(push).build();
        assertTrue(im.singleUserNotification(notification));
        assertEquals("Notice", server.keptMessages().get(0).getJSONObject("pushExt").getString("title"));
        // Changing the recipients to an unregistered user makes the notification fail with 404.
        notification.setToUserIds("nobody");
        assertRefused(404, () -> im.singleUserNotification(notification));
    }

    @Test
    void callRecordsOverTwoPages() {
        // stubs/seed.json holds calls 1, 2 and 4 with alice, and call 3 without her.
        RtcRecord query = new RtcRecord();
        query.setUserId("alice");
        query.setPageNum(1);
        query.setPageSize(2);
        PageResult<ImRtcRecord> first = im.getPageImRtcRecords(query);
        // Page 1 of size 2 holds calls 1 and 2; the total is 3 because call 3 is not alice's.
        assertEquals(3L, first.getTotal());
        assertEquals(Arrays.asList(1L, 2L), first.getList().stream().map(ImRtcRecord::getId).collect(Collectors.toList()));
        assertEquals("bob", first.getList().get(0).getToClientId());
        // createTime comes back as a Date holding the stored epoch milliseconds.
        assertEquals(1765000000000L, first.getList().get(0).getCreateTime().getTime());
        query.setPageNum(2);
        PageResult<ImRtcRecord> second = im.getPageImRtcRecords(query);
        assertEquals(1, second.getList().size());
        // Page 2 holds only the remaining call, 4.
        assertEquals(4L, second.getList().get(0).getId());
    }
}
