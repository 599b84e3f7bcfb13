/*
 * An unchecked exception carrying only a message, so it needs no throws clause.
 */
package com.evnovik.im.sdk.common.auth;

/**
 * appKey或appSecret无效
 */
public class InvalidCredentialsException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public InvalidCredentialsException(String message) {
        super(message);
    }
}
