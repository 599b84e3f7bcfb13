/*
 * Runs the conversation calls of EvnovikIm against the per-test server from StandInServerTest,
 * with alice, bob and carol registered before each test. The create helper always uses alice as
 * creator, so every member list starts with alice. The tests check that listConversation filters
 * by chat type and refuses bad id counts, that pinning and do-not-disturb are open only to
 * members, and that an invitation by a member adds the invitee both to the listed members and to
 * listChatRoomMember.
 */
package com.evnovik.im.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.evnovik.im.sdk.model.ChatRoomMember;
import com.evnovik.im.sdk.model.Conversation;
import com.evnovik.im.sdk.model.CreateConversation;

class ConversationApiTest extends StandInServerTest {

    @BeforeEach
    void registerUsers() {
        register("alice", "bob", "carol");
    }

    /**
     * Creates a conversation named "chat " plus the type, made by alice, with the given
     * comma-separated members and the single attribute topic=lunch, and returns its new id.
     */
    private Long create(String chatType, String members) {
        CreateConversation conversation = new CreateConversation();
        conversation.setName("chat " + chatType);
        conversation.setCreatorUserId("alice");
        conversation.setMemberUserIds(members);
        conversation.setChatType(chatType);
        conversation.setAttributes(Collections.<String, Object>singletonMap("topic", "lunch"));
        return im.createConversation(conversation);
    }

    @Test
    void createdConversationsAreListedByType() {
        Long direct = create("1", "bob");
        Long group = create("0", "bob,carol");

        // Listing type 1 takes exactly one id, and the one result repeats what create was given.
        List<Conversation> privates = im.listConversation(1, Collections.singletonList(direct));
        assertEquals(1, privates.size());
        Conversation conversation = privates.get(0);
        assertEquals(direct, conversation.getId());
        assertEquals("alice", conversation.getCreator());
        assertEquals("chat 1", conversation.getName());
        assertEquals(1, conversation.getChatType());
        // Members are the creator followed by the given ids, so a private chat with bob lists
        // "alice,bob" and counts 2.
        assertEquals("alice,bob", conversation.getMembers());
        assertEquals(2, conversation.getMemberCount());
        // Attributes come back as a JSON string, not as a map.
        assertEquals("{\"topic\":\"lunch\"}", conversation.getAttributes());

        // Type 2 lists the group conversations among the ids, not the private one.
        List<Conversation> groups = im.listConversation(2, Arrays.asList(direct, group));
        assertEquals(1, groups.size());
        assertEquals(group, groups.get(0).getId());
        // The group created with "bob,carol" counts alice plus those two, giving 3.
        assertEquals(3, groups.get(0).getMemberCount());

        // Type 1 with two ids is refused with 400, and creating with an unregistered member is
        // refused with 404.
        assertRefused(400, () -> im.listConversation(1, Arrays.asList(direct, group)));
        assertRefused(404, () -> create("1", "nobody"));
    }

    @Test
    void topAndDoNotDisturbAreForMembersOnly() {
        Long direct = create("1", "bob");
        // Either member of the private chat may pin it or turn off its notifications.
        assertTrue(im.setConversationTop("bob", direct, true));
        assertTrue(im.setConversationDoNotDisturb("alice", direct, true));
        // carol is registered but not a member, so both settings are refused with 403; an unknown
        // conversation id gives 404.
        assertRefused(403, () -> im.setConversationTop("carol", direct, true));
        assertRefused(403, () -> im.setConversationDoNotDisturb("carol", direct, false));
        assertRefused(404, () -> im.setConversationTop("bob", 999L, true));
    }

    @Test
    void invitedUsersShowInTheListAndAmongTheMembers() {
        Long group = create("0", "bob");
        // carol is not yet a member, so she cannot invite herself (403); bob, a member, can invite
        // her.
        assertRefused(403, () -> im.groupMembersFriendRequest(group, "carol", "carol", "join us", null));
        assertTrue(im.groupMembersFriendRequest(group, "bob", "carol", "join us", null));
        // Invitees are appended after the existing members, in order.
        assertEquals("alice,bob,carol", im.listConversation(2, Collections.singletonList(group)).get(0).getMembers());

        List<ChatRoomMember> members = im.listChatRoomMember(group);
        assertEquals(Arrays.asList("alice", "bob", "carol"),
                members.stream().map(ChatRoomMember::getClientId).collect(Collectors.toList()));
        // Profiles come from register, which sets the nickname to the id plus "-nick" and the
        // portrait to the id plus ".png".
        assertEquals("carol-nick", members.get(2).getNickname());
        assertEquals("carol.png", members.get(2).getHeadPortrait());
    }
}
