package com.evnovik.im.sdk.model;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

/***
 * 解除好友关系请求
 */

@Data
@Builder
@EqualsAndHashCode(callSuper = true)
public class UnfriendRequest extends WebServiceRequest {

    /**
     * 用户id
     */
    private String userId;

    /**
     * 好友用户id
     */
    private String friendUserIds;

}
