/*
 * A friend as listed for one user: friendName is the remark that user gave, and nickname is the
 * friend's own.
 */
package com.evnovik.im.sdk.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 好友
 */
@Data
public class Friend implements Serializable {

    private static final long serialVersionUID = 1L;

    private String friendClientId;

    private String friendName;

    private String nickname;

    private String headPortrait;
}
