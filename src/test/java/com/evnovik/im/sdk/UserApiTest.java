/*
 * Tests user calls through EvnovikIm: registration, tokens and banning, profile changes, attribute
 * round trips, and refusal of a client signing with the wrong secret.
 */
package com.evnovik.im.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evnovik.im.sdk.model.Attributes;
import com.evnovik.im.sdk.model.ImClient;
import com.evnovik.im.sdk.model.Token;

class UserApiTest extends StandInServerTest {

    @Test
    void registerGivesTheUserAndRefusesTheSameIdTwice() {
        ImClient client = im.registerUser("u1", "Ann", "ann.png");
        assertNotNull(client.getId());
        assertEquals("u1", client.getClientId());
        assertEquals("Ann", client.getNickname());
        assertEquals("ann.png", client.getHeadPortrait());
        // Registering an id that already exists is refused with 400.
        assertRefused(400, () -> im.registerUser("u1", "Other", null));
    }

    @Test
    void tokenIsFreshAndRefusedOnceTheUserIsBanned() {
        register("u1");
        long before = System.currentTimeMillis();
        Token token = im.getToken("u1", 3600);
        assertFalse(token.getToken().isEmpty());
        // Each call issues a new token, so two requests never give the same value.
        assertNotEquals(token.getToken(), im.getToken("u1", 3600).getToken());
        // The expiry is given in seconds, so 3600 means at least 3600000 milliseconds after the
        // request began.
        assertTrue(token.getExpireTime().getTime() >= before + 3600_000L);
        // After bannedUser with 1, token requests fail with 403; an unregistered user gets 404.
        assertTrue(im.bannedUser("u1", 1));
        assertRefused(403, () -> im.getToken("u1", 3600));
        assertRefused(404, () -> im.getToken("nobody", 3600));
    }

    @Test
    void modifyUserRefusesAnUnknownUser() {
        register("u1");
        assertTrue(im.modifyUser("u1", "Renamed", "new.png"));
        assertRefused(404, () -> im.modifyUser("nobody", "Renamed", null));
    }

    @Test
    void attributesWrittenAreReadBack() {
        register("u1");
        Attributes attributes = new Attributes();
        attributes.put("level", 3);
        attributes.put("city", "Lyon");
        assertTrue(im.modifyUserAttributes("u1", attributes));
        // The map read back equals the one written, including the integer value 3.
        assertEquals(attributes, im.getUserAttributes("u1"));
    }

    @Test
    void wrongAppSecretIsRefusedWith401() {
        // The client signs with the secret it was built with, and the server refuses the mismatch
        // with 401.
        assertRefused(401, () -> client("not-the-secret").registerUser("u1", "Ann", null));
    }
}
