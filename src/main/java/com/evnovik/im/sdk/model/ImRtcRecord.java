/*
 * One call record between a caller and a callee client id, with its creation time, as paged by
 * getPageImRtcRecords.
 */
package com.evnovik.im.sdk.model;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 一次音视频通话
 */
@Data
public class ImRtcRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String fromClientId;

    private String toClientId;

    private Date createTime;
}
