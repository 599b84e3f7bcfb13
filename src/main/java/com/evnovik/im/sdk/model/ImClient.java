/*
 * A registered IM user as registerUser returns it: a numeric id, the client id and the profile
 * fields.
 */
package com.evnovik.im.sdk.model;

import java.io.Serializable;

import lombok.Data;

/**
 * IM用户
 */
@Data
public class ImClient implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String clientId;

    private String nickname;

    private String headPortrait;
}
