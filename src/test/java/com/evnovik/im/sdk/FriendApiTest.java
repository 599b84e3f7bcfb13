/*
 * Tests friend requests, friendships, remarks, relations and blacklist paging through EvnovikIm. A
 * friendship forms when the second user sends a request back, so makeFriends sends alice's request
 * first and then bob's; each side's friendName is the remark from its own request. No call here
 * builds a blacklist: alice's comes from the seed file. That is why mallory can be expected as
 * blocked without any setup.
 */
package com.evnovik.im.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.evnovik.im.sdk.model.Blacklist;
import com.evnovik.im.sdk.model.ClientRelation;
import com.evnovik.im.sdk.model.Friend;
import com.evnovik.im.sdk.model.PageResult;
import com.evnovik.im.sdk.model.UnsureFriend;

class FriendApiTest extends StandInServerTest {

    @BeforeEach
    void registerUsers() {
        // alice's blacklist comes from stubs/seed.json: mallory, trudy, eve.
        register("alice", "bob", "mallory", "trudy", "eve");
    }

    /**
     * alice asks with the remark Bobby and bob answers with the remark Al; the answering request
     * completes the friendship.
     */
    private void makeFriends() {
        im.friendRequest("alice", "bob", "hi", "Bobby");
        im.friendRequest("bob", "alice", "hello", "Al");
    }

    @Test
    void requestShowsInBothUsersPendingLists() {
        assertTrue(im.friendRequest("alice", "bob", "we met at work", "Bobby"));
        // The sender's pending entry names the other user and the sender's own remark.
        UnsureFriend sent = im.getUnsureFriends("alice").get(0);
        assertEquals("bob", sent.getFriendClientId());
        assertEquals("Bobby", sent.getFriendName());
        // claimerClientId is the recipient, bob, on both the sender's and the receiver's side.
        assertEquals("bob", sent.getClaimerClientId());
        assertEquals("we met at work", sent.getRequestRemark());
        // The receiver's pending entry names the sender as the other user.
        UnsureFriend received = im.getUnsureFriends("bob").get(0);
        assertEquals("alice", received.getFriendClientId());
        assertEquals("bob", received.getClaimerClientId());
        // A request to an unregistered user is refused with 404.
        assertRefused(404, () -> im.friendRequest("alice", "nobody", null, null));
    }

    @Test
    void requestBackMakesThemFriendsWithCurrentProfiles() {
        // Asking twice still leaves one pending request, so the single answer empties both pending
        // lists.
        im.friendRequest("alice", "bob", "hi", "Bobby"); // asked twice, answered once
        makeFriends();
        assertTrue(im.getUnsureFriends("alice").isEmpty());
        assertTrue(im.getUnsureFriends("bob").isEmpty());
        // Friend views read the profile at query time: bob's new nickname and portrait show, while
        // alice's remark Bobby stays.
        im.modifyUser("bob", "Robert", "robert.png");
        Friend bob = im.getFriends("alice").get(0);
        assertEquals("bob", bob.getFriendClientId());
        assertEquals("Bobby", bob.getFriendName());
        assertEquals("Robert", bob.getNickname());
        assertEquals("robert.png", bob.getHeadPortrait());
        // bob's view of alice uses the remark from bob's own request.
        assertEquals("Al", im.getFriends("bob").get(0).getFriendName());
    }

    @Test
    void unfriendEndsTheFriendshipBothWays() {
        makeFriends();
        // Unfriending from one side removes the friendship for both users.
        assertTrue(im.unfriend("alice", "bob"));
        assertTrue(im.getFriends("alice").isEmpty());
        assertTrue(im.getFriends("bob").isEmpty());
    }

    @Test
    void remarkIsSetForAFriendAndRefusedOtherwise() {
        makeFriends();
        assertTrue(im.remarkFriend("alice", "bob", "Rob"));
        assertEquals("Rob", im.getFriends("alice").get(0).getFriendName());
        // mallory is registered but not a friend, so setting a remark is refused with 400.
        assertRefused(400, () -> im.remarkFriend("alice", "mallory", "Mal"));
    }

    @Test
    void relationOfOneAndOfSeveralUsers() {
        makeFriends();
        // clientId is the asking user, friendClientId is the other user, and friendName is the
        // asker's remark.
        ClientRelation bob = im.userRelation("alice", "bob");
        assertEquals("alice", bob.getClientId());
        assertEquals("bob", bob.getFriendClientId());
        assertTrue(bob.getFriend());
        assertFalse(bob.getBlacklist());
        assertEquals("Bobby", bob.getFriendName());

        // Several ids go in comma-separated and come back in the order given.
        List<ClientRelation> relations = im.usersRelation("alice", "bob,mallory");
        assertEquals(Arrays.asList("bob", "mallory"),
                relations.stream().map(ClientRelation::getFriendClientId).collect(Collectors.toList()));
        // mallory is on alice's blacklist but is not her friend.
        assertFalse(relations.get(1).getFriend());
        assertTrue(relations.get(1).getBlacklist());
    }

    @Test
    void blacklistOverTwoPages() {
        PageResult<Blacklist> first = im.pageBlacklist(1, 2, "alice");
        // total counts all three blocked users, while the page holds the first two in seed order.
        assertEquals(3L, first.getTotal());
        assertEquals(Arrays.asList("mallory", "trudy"),
                first.getList().stream().map(Blacklist::getClientIdBePrevent).collect(Collectors.toList()));
        // Page 2 of size 2 starts at index 2, so it holds only eve.
        PageResult<Blacklist> second = im.pageBlacklist(2, 2, "alice");
        assertEquals(1, second.getList().size());
        assertEquals("eve", second.getList().get(0).getClientIdBePrevent());
        // A user without a blacklist gets an empty page.
        assertTrue(im.pageBlacklist(1, 2, "bob").getList().isEmpty());
    }
}
