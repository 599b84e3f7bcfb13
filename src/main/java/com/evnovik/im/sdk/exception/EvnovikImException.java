/*
 * An unchecked exception that stores the numeric code exactly as given, so the code may be null.
 */
package com.evnovik.im.sdk.exception;

/**
 * IM服务端返回的错误，code与message均来自服务端
 */
public class EvnovikImException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final Integer code;

    public EvnovikImException(Integer code, String message) {
        super(message);
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
