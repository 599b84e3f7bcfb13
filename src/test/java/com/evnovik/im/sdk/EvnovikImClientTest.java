/*
 * Checks client behaviour that needs no working server: the checks EvnovikImClientBuilder makes on
 * the endpoint and credentials, field checks made before a request is sent, the error code for a
 * refused connection, and how ResponseParser turns a response body into data or an exception.
 * Endpoints come from closedEndpoint, so any request that is actually sent fails to connect. That
 * failure tells a local argument check apart from a sent request.
 */
package com.evnovik.im.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.jupiter.api.Test;

import com.evnovik.im.sdk.common.auth.InvalidCredentialsException;
import com.evnovik.im.sdk.enums.GroupChatSettingTypeEnum;
import com.evnovik.im.sdk.exception.ClientException;
import com.evnovik.im.sdk.exception.EvnovikImException;
import com.evnovik.im.sdk.internal.ResponseParser;
import com.evnovik.im.sdk.model.GroupSettingParam;

class EvnovikImClientTest {

    /**
     * One builder serves every test, and each test builds its own client from it.
     */
    private final EvnovikImClientBuilder builder = new EvnovikImClientBuilder();

    /** A port on 127.0.0.1 that nothing listens on: any request sent there fails to connect. */
    private static String closedEndpoint() throws IOException {
        // Port 0 asks the system for any free port, and the socket closes when the try block ends,
        // so the port is free again.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    @Test
    void buildRefusesMalformedEndpointAndEmptyCredentials() throws IOException {
        // An endpoint without a scheme is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> builder.build("127.0.0.1:8090", "key", "secret"));
        String endpoint = closedEndpoint();
        // An empty key or a null secret is refused with InvalidCredentialsException, even though
        // the endpoint is well formed.
        assertThrows(InvalidCredentialsException.class, () -> builder.build(endpoint, "", "secret"));
        assertThrows(InvalidCredentialsException.class, () -> builder.build(endpoint, "key", null));
    }

    @Test
    void missingRequiredFieldIsRefusedBeforeAnythingIsSent() throws IOException {
        // Sent to the closed port, these calls would fail with a ClientException instead.
        EvnovikIm im = builder.build(closedEndpoint(), "key", "secret");
        // joinGroup takes the group id as its third argument, so null there is refused with a
        // message naming groupId.
        IllegalArgumentException missing = assertThrows(IllegalArgumentException.class, () -> im.joinGroup(null, "u1", null));
        assertTrue(missing.getMessage().contains("groupId"));

        // groupSetting checks the one field that the setting's type uses.
        GroupSettingParam rename = new GroupSettingParam();
        rename.setType(GroupChatSettingTypeEnum.NAME);
        rename.setGroupId("1");
        rename.setOperatorUserId("u1");
        rename.setOn(true);
        // For NAME, the on value that is set does not count, so the missing name is reported.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> im.groupSetting(rename)).getMessage().contains("name"));
        rename.setType(GroupChatSettingTypeEnum.MUTED);
        rename.setOn(null);
        rename.setName("new name");
        // For MUTED it is the reverse: the name that is set does not make up for the missing on
        // value.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> im.groupSetting(rename)).getMessage().contains("on"));
    }

    @Test
    void closedPortGivesConnectionRefused() throws IOException {
        EvnovikIm im = builder.build(closedEndpoint(), "key", "secret");
        // A refused connection surfaces as a ClientException with the CONNECTION_REFUSED code, not
        // as an EvnovikImException.
        ClientException e = assertThrows(ClientException.class, () -> im.getFriends("u1"));
        assertEquals(ClientErrorCode.CONNECTION_REFUSED, e.getErrorCode());
    }

    @Test
    void responseParserThrowsAnyCodeButSuccessAndReturnsTheData() {
        // A code other than 200 becomes an EvnovikImException that carries that code and the
        // body's message.
        EvnovikImException e = assertThrows(EvnovikImException.class,
                () -> ResponseParser.parse("{\"code\":404,\"message\":\"user u9 not found\",\"data\":null}"));
        assertEquals(404, e.getCode());
        assertEquals("user u9 not found", e.getMessage());
        // With code 200 the parser returns the data field itself, here 7.
        assertEquals(7, ResponseParser.parse("{\"code\":200,\"message\":\"success\",\"data\":7}"));
    }
}
