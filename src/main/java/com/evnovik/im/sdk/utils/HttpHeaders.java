/*
 * Header-name constants; CONTENT_TYPE holds the standard Content-Type header name.
 */
package com.evnovik.im.sdk.utils;

/**
 * 标准http头
 */
public interface HttpHeaders {

    String CONTENT_TYPE = "Content-Type";
}
