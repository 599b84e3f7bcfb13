package com.evnovik.im.sdk.model;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

/***
 * 用户关系查询请求
 */

@Data
@Builder
@EqualsAndHashCode(callSuper = true)
public class UsersRelationRequest extends WebServiceRequest {

    /**
     * 用户id
     */
    private String userId;

    /**
     * 好友用户id
     */
    private String friendUserIds;

}
