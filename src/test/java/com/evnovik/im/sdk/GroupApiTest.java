/*
 * Tests group calls through EvnovikIm on a group named Hikers, owned by owner. bob and carol join
 * before each test; dave is registered but stays outside. Only the owner may dismiss the group,
 * and only the owner or an admin may change settings. Muting, adding admins and transferring
 * ownership need the target to be a member. Settings are read back through listConversation with
 * type 2, which returns group views.
 */
package com.evnovik.im.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.evnovik.im.sdk.enums.GroupChatSettingTypeEnum;
import com.evnovik.im.sdk.model.Conversation;
import com.evnovik.im.sdk.model.GroupSettingParam;

class GroupApiTest extends StandInServerTest {

    /**
     * groupId is the id that createGroup returns; group is the same id as a string, the form most
     * group calls take.
     */
    private Long groupId;
    private String group;

    @BeforeEach
    void createGroupOfThree() {
        register("owner", "bob", "carol", "dave");
        groupId = im.createGroup("owner", "Hikers", "hikers.png");
        group = String.valueOf(groupId);
        // The first argument lists the users who join and the second names the inviter.
        im.joinGroup("bob,carol", "owner", group);
    }

    private Conversation listed() {
        return im.listConversation(2, Collections.singletonList(groupId)).get(0);
    }

    /**
     * Fills only the given type, on and name, leaving headPortrait unset, and applies the setting
     * with operator as the acting user.
     */
    private Boolean set(String operator, GroupChatSettingTypeEnum type, Boolean on, String name) {
        GroupSettingParam param = new GroupSettingParam();
        param.setGroupId(group);
        param.setOperatorUserId(operator);
        param.setType(type);
        param.setOn(on);
        param.setName(name);
        return im.groupSetting(param);
    }

    @Test
    void createdGroupIsListedAndOnlyTheOwnerDismissesIt() {
        // A group created with no portrait is listed with chat type 0 and its creator as the only
        // member.
        Long solo = im.createGroup("dave", "Solo", null);
        Conversation conversation = im.listConversation(2, Collections.singletonList(solo)).get(0);
        assertEquals("Solo", conversation.getName());
        assertEquals(0, conversation.getChatType());
        assertEquals("dave", conversation.getMembers());

        // bob is not the owner, so his dismissal is refused with 403.
        assertRefused(403, () -> im.dismissGroup("bob", group));
        assertTrue(im.dismissGroup("owner", group));
        // A dismissed group is gone, so listing its members gives 404.
        assertRefused(404, () -> im.listGroupMembers(group));
    }

    @Test
    void joinAndLeaveCountWhoChanged() {
        // carol is already a member, so only dave is added; the result counts the users actually
        // added.
        assertEquals(1, im.joinGroup("carol,dave", "owner", group));
        // With no user list the call acts on the second user: dave is already in, so the count is
        // 0.
        assertEquals(0, im.joinGroup(null, "dave", group));
        // bob and dave both leave, giving 2; carol then leaves by herself once (1) and a second
        // time changes nothing (0).
        assertEquals(2, im.leaveGroup("bob,dave", "owner", group));
        assertEquals(1, im.leaveGroup(null, "carol", group));
        assertEquals(0, im.leaveGroup(null, "carol", group));
        assertRefused(404, () -> im.joinGroup("nobody", "owner", group));
    }

    @Test
    void memberListHoldsTheMemberIds() {
        // Members come back in join order, with the owner first.
        assertEquals(Arrays.asList("owner", "bob", "carol"), im.listGroupMembers(group));
    }

    @Test
    void settingShowsInTheListAndIsRefusedToAPlainMember() {
        // Switch settings take on, and NAME takes name.
        assertTrue(set("owner", GroupChatSettingTypeEnum.FORBID_SEND_PIC, true, null));
        assertTrue(set("owner", GroupChatSettingTypeEnum.NAME, null, "Climbers"));
        Conversation conversation = listed();
        // A setting that was never turned on reads as false.
        assertTrue(conversation.getForbidSendPic());
        assertFalse(conversation.getForbidAddFriend());
        assertEquals("Climbers", conversation.getName());
        // bob is a plain member, so his setting change is refused with 403.
        assertRefused(403, () -> set("bob", GroupChatSettingTypeEnum.FORBID_SEND_LINK, true, null));
    }

    @Test
    void muteRefusesANonMember() {
        assertTrue(im.mutedGroupMember(group, true, "bob"));
        assertTrue(im.mutedGroupMember(group, false, "bob"));
        // dave is not in the group, so muting him is refused with 400, not 403.
        assertRefused(400, () -> im.mutedGroupMember(group, true, "dave"));
    }

    @Test
    void ownerTransferMovesTheRightToDismiss() {
        // The new owner must be a member, so dave is refused with 400.
        assertRefused(400, () -> im.groupOwnerTransfer(group, "dave"));
        assertTrue(im.groupOwnerTransfer(group, "bob"));
        // After the transfer the former owner can no longer dismiss the group, and bob can.
        assertRefused(403, () -> im.dismissGroup("owner", group));
        assertTrue(im.dismissGroup("bob", group));
    }

    @Test
    void anAddedAdminMayChangeSettingsAndARemovedOneMayNot() {
        // Admins must be members; several can be named at once, comma-separated.
        assertRefused(400, () -> im.addGroupAdmin(group, "dave"));
        assertTrue(im.addGroupAdmin(group, "bob,carol"));
        assertTrue(set("bob", GroupChatSettingTypeEnum.FORBID_ADD_FRIEND, true, null));
        assertTrue(listed().getForbidAddFriend());
        // Removing bob's admin right ends his setting rights, while carol keeps hers.
        assertTrue(im.removeGroupAdmin(group, "bob"));
        assertRefused(403, () -> set("bob", GroupChatSettingTypeEnum.FORBID_ADD_FRIEND, false, null));
        assertTrue(set("carol", GroupChatSettingTypeEnum.FORBID_ADD_FRIEND, false, null));
    }
}
