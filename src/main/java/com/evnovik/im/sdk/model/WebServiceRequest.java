/*
 * Fieldless serializable base for request objects such as GroupSettingRequest, with
 * Lombok-generated equals and hashCode.
 */
package com.evnovik.im.sdk.model;

import java.io.Serializable;

import lombok.EqualsAndHashCode;

/**
 * 所有请求的基类。它没有属性，因此不会出现在由请求生成的参数中。
 */
@EqualsAndHashCode
public abstract class WebServiceRequest implements Serializable {

    private static final long serialVersionUID = 1L;
}
