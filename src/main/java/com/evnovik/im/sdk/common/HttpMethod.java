package com.evnovik.im.sdk.common;

/**
 * http请求方法
 */
public enum HttpMethod {
    /**
     * DELETE
     */
    DELETE,
    /**
     * GET
     */
    GET,
    /**
     * HEAD
     */
    HEAD,
    /**
     * POST
     */
    POST,
    /**
     * PUT
     */
    PUT,
    /**
     * OPTIONS
     */
    OPTIONS;
}
