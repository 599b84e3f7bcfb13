/*
 * An unchecked wrapper for transport failures that keeps a string error code next to the I/O
 * cause.
 */
package com.evnovik.im.sdk.exception;

/**
 * 未能从服务端读到应答时抛出，errorCode取自ClientErrorCode
 */
public class ClientException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String errorCode;

    public ClientException(String errorCode, Throwable cause) {
        // Reads cause.getMessage(), so cause must not be null. The message then reads as the code,
        // a colon and the cause's text.
        super(errorCode + ": " + cause.getMessage(), cause);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
