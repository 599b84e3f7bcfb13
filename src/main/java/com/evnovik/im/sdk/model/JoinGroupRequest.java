/*
 * Builder-built request putting the comma-separated users in userIds into groupId, recording
 * inviterUserId; only getters and setters are generated.
 */
package com.evnovik.im.sdk.model;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Builder
public class JoinGroupRequest extends WebServiceRequest {

    /**
     * 邀请人
     */
    private String inviterUserId;

    /**
     * 使用逗号分隔多个userid
     */
    private String userIds;

    private String groupId;
}
