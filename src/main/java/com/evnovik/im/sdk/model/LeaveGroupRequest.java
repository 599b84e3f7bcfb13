/*
 * Builder-built request taking the comma-separated users in userIds out of groupId, recording
 * operatorUserId; only getters and setters are generated.
 */
package com.evnovik.im.sdk.model;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Builder
public class LeaveGroupRequest extends WebServiceRequest{
    /**
     * 操作人
     */
    private String operatorUserId;

    /**
     * 使用逗号分隔多个userid
     */
    private String userIds;

    private String groupId;
}
