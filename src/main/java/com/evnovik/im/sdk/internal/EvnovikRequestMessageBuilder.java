/*
 * Fluent setters store each value and return this so calls chain, and build copies the current
 * values into a new RequestMessage. Nothing is validated, and unset fields stay null. The
 * parameter map is passed by reference, so the message and the builder share the same map.
 */
package com.evnovik.im.sdk.internal;

import java.util.Map;

import com.evnovik.im.sdk.common.HttpMethod;
import com.evnovik.im.sdk.common.RequestMessage;
import com.evnovik.im.sdk.model.WebServiceRequest;

/**
 * 构建RequestMessage
 */
public class EvnovikRequestMessageBuilder {

    private String endpoint;
    private HttpMethod method;
    private Map<String, Object> parameters;
    private WebServiceRequest originalRequest;

    public EvnovikRequestMessageBuilder setEndpoint(String endpoint) {
        this.endpoint = endpoint;
        return this;
    }

    public EvnovikRequestMessageBuilder setMethod(HttpMethod method) {
        this.method = method;
        return this;
    }

    public EvnovikRequestMessageBuilder setParameters(Map<String, Object> parameters) {
        this.parameters = parameters;
        return this;
    }

    public EvnovikRequestMessageBuilder setOriginalRequest(WebServiceRequest originalRequest) {
        this.originalRequest = originalRequest;
        return this;
    }

    /**
     * The builder may be reused: each build creates a new message from the current fields.
     * doOperation calls getMethod().name(), so the method must be set before build.
     */
    public RequestMessage build() {
        RequestMessage request = new RequestMessage();
        request.setEndpoint(endpoint);
        request.setMethod(method);
        request.setParameters(parameters);
        request.setOriginalRequest(originalRequest);
        return request;
    }
}
