/*
 * Data holder for one friend relation entry: the other user's id, my remark for them, a state
 * code, the claimer's id, and request and rejection reasons.
 */
package com.evnovik.im.sdk.model;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all six instance fields.
 */
@Data
public class UnsureFriend implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 5580006330057637138L;
    /**
     * 对方用户id
     */
    private String friendClientId;
    /**
     * 我给对方的备注
     */
    private String friendName;
    /**
     * 好友状态
     */
    private Integer state;
    /**
     * 认领方id
     */
    private String claimerClientId;
    /**
     * 拒绝理由
     */
    private String rejectRemark;
    /**
     * 请求理由
     */
    private String requestRemark;

}
