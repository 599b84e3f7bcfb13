/*
 * Carries one outgoing call as plain Lombok data, built by EvnovikRequestMessageBuilder and read
 * by EvnovikImOperation.doOperation.
 */
package com.evnovik.im.sdk.common;

import java.util.Map;

import com.evnovik.im.sdk.model.WebServiceRequest;

import lombok.Data;

/**
 * 发往IM服务端的一次请求
 */
@Data
public class RequestMessage {

    /**
     * 接口路径，拼在endpoint之后
     */
    private String endpoint;

    private HttpMethod method;

    /**
     * 请求参数，以JSON作为请求体发送
     */
    private Map<String, Object> parameters;

    /**
     * Kept beside the parameter map, but doOperation sends only the map.
     */
    private WebServiceRequest originalRequest;
}
