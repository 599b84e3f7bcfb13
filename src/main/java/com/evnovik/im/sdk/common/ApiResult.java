/*
 * Lombok-generated accessors wrap a status code, a message and a typed payload.
 */
package com.evnovik.im.sdk.common;

import lombok.Data;

/**
 * 接口统一返回结构
 */
@Data
public class ApiResult<T> {

    /**
     * 200为成功，其余为失败
     */
    private Integer code;

    private String message;

    private T data;
}
