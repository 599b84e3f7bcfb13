/*
 * An access token with its expiry time; the tests expect the expiry to be the requested seconds
 * after issue.
 */
package com.evnovik.im.sdk.model;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * im token
 */
@Data
public class Token implements Serializable {

    private static final long serialVersionUID = 1L;

    private String token;

    /**
     * 过期时间
     */
    private Date expireTime;
}
