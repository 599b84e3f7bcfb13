/*
 * Payload naming the user and the group for a dismiss-group request, built through the Lombok
 * builder.
 */
package com.evnovik.im.sdk.model;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Builder
public class DismissGroupRequest extends WebServiceRequest {

    private String userId;

    private String groupId;

    DismissGroupRequest(String userId, String groupId){
        this.userId = userId;
        this.groupId = groupId;
    }
}
