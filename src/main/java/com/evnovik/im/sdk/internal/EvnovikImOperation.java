/*
 * Subclasses call post, which wraps endpoint, method, parameters and original request in a
 * RequestMessage and hands it to doOperation. doOperation serialises the parameter map once to
 * UTF-8 JSON and signs those bytes as lowercase hex HMAC-SHA256 under the app secret. It sends the
 * app key and the signature as headers, writes the body, and gives the whole response text to
 * ResponseParser. post then re-serialises whatever the parser returned and parses it into the
 * caller's result type. Any IOException becomes a ClientException whose code depends on the
 * exception class and on whether connect() had finished; apiDomain and credentials are set once
 * per instance.
 */
package com.evnovik.im.sdk.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLException;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evnovik.im.sdk.ClientErrorCode;
import com.evnovik.im.sdk.common.HttpMethod;
import com.evnovik.im.sdk.common.RequestMessage;
import com.evnovik.im.sdk.common.auth.Credentials;
import com.evnovik.im.sdk.exception.ClientException;
import com.evnovik.im.sdk.model.WebServiceRequest;

/**
 * Base of the API operations: sends a request to the IM server and parses its answer. The body is
 * the parameter map as JSON, signed with HMAC-SHA256 under the app secret.
 */
public abstract class EvnovikImOperation {

    /**
     * The connect timeout bounds opening the socket and the read timeout bounds each wait for
     * answer bytes; errorCode tells the two apart through the connected flag.
     */
    private static final int CONNECT_TIMEOUT_MILLIS = 5000;
    private static final int READ_TIMEOUT_MILLIS = 15000;

    private final URL apiDomain;

    private final Credentials credentials;

    public EvnovikImOperation(URL apiDomain, String appKey, String appSecret) {
        this.apiDomain = apiDomain;
        this.credentials = new Credentials(appKey, appSecret);
    }

    /**
     * Sends the request and returns the data of a successful answer.
     */
    protected Object doOperation(RequestMessage request) {
        // The body is built once, before connecting, so the bytes that are signed are exactly the
        // bytes written. Serialising twice could produce a different order or form and break the
        // signature.
        byte[] body = JSON.toJSONString(request.getParameters()).getBytes(StandardCharsets.UTF_8);
        boolean connected = false;
        try {
            // The path is appended to the domain's string form with no separator added, so a
            // domain without a trailing slash needs an endpoint that starts with "/".
            HttpURLConnection connection = (HttpURLConnection) new URL(apiDomain + request.getEndpoint()).openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MILLIS);
            connection.setReadTimeout(READ_TIMEOUT_MILLIS);
            // post always sets POST; the builder does no check, so a request with no method would
            // throw NullPointerException here.
            connection.setRequestMethod(request.getMethod().name());
            connection.setDoOutput(true);
            connection.setRequestProperty(ImHeaders.CONTENT_TYPE, "application/json; charset=UTF-8");
            connection.setRequestProperty(ImHeaders.X_IM_FROM, credentials.getAppKey());
            connection.setRequestProperty(ImHeaders.EVNOVIK_SIGN, sign(body));
            connection.connect();
            // Set only after connect() returns, so a SocketTimeoutException from here on is
            // reported as SOCKET_TIMEOUT rather than CONNECTION_TIMEOUT.
            connected = true;
            // Closing the output stream ends the request body before the response is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            // HttpURLConnection throws IOException from getInputStream on HTTP error statuses, so
            // those end up as ClientException too.
            try (InputStream in = connection.getInputStream()) {
                // The full body is decoded as UTF-8, and the parser's return value becomes the
                // method's result.
                return ResponseParser.parse(new String(readAll(in), StandardCharsets.UTF_8));
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // The original exception is kept as the cause; only IOException is caught, so other
            // runtime errors pass through unchanged.
            throw new ClientException(errorCode(e, connected), e);
        }
    }

    /**
     * Posts the parameters to the endpoint and converts the answer's data to the given type.
     */
    protected <T> T post(String endpoint, Map<String, Object> param, WebServiceRequest originalRequest, Type resultType) {
        RequestMessage request = new EvnovikRequestMessageBuilder()
                .setEndpoint(endpoint)
                .setMethod(HttpMethod.POST)
                .setParameters(param)
                .setOriginalRequest(originalRequest)
                .build();
        Object result = doOperation(request);
        // The parsed result is serialised to JSON and parsed again into resultType, which is how
        // untyped JSON data becomes a Token, a Boolean or a typed List.
        return JSON.parseObject(JSON.toJSONString(result), resultType);
    }

    /**
     * Every non-null bean field of the request becomes a parameter.
     */
    protected static Map<String, Object> toParameters(Object request) {
        return JSONObject.parseObject(JSON.toJSONString(request), new TypeReference<Map<String, Object>>() {});
    }

    private String sign(byte[] body) {
        try {
            // A fresh Mac on every call means no Mac instance is shared between concurrent
            // requests on one operation.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(credentials.getAppSecret().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(body)) {
                // Each byte becomes two lowercase hex digits: -1 gives "ff" and 10 gives "0a", so
                // a 32-byte HMAC yields 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            // GeneralSecurityException covers a missing algorithm or a key that init rejects; it
            // is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads in 4096-byte chunks until read returns -1, holding the whole answer in memory.
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String errorCode(IOException e, boolean connected) {
        if (e instanceof UnknownHostException) {
            return ClientErrorCode.UNKNOWN_HOST;
        }
        if (e instanceof SocketTimeoutException) {
            return connected ? ClientErrorCode.SOCKET_TIMEOUT : ClientErrorCode.CONNECTION_TIMEOUT;
        }
        if (e instanceof ConnectException) {
            return ClientErrorCode.CONNECTION_REFUSED;
        }
        if (e instanceof SSLException) {
            return ClientErrorCode.SSL_EXCEPTION;
        }
        // ConnectException is a SocketException, so it must be tested above; moved below this
        // check, refused connections would be reported as SOCKET_EXCEPTION.
        if (e instanceof SocketException) {
            return ClientErrorCode.SOCKET_EXCEPTION;
        }
        return ClientErrorCode.UNKNOWN;
    }
}
