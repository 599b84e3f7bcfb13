/*
 * Query for one user's call records, one page at a time; three records at size 2 give pages of 2
 * and 1.
 */
package com.evnovik.im.sdk.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 音视频通话记录查询
 */
@Data
public class RtcRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 页码，从1开始
     */
    private Integer pageNum;

    private Integer pageSize;

    /**
     * 查询此用户参与的通话
     */
    private String userId;
}
