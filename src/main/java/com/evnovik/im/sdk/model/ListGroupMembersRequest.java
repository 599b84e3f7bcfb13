/*
 * Builder-built request whose only field is the id of the target group.
 */
package com.evnovik.im.sdk.model;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Builder
public class ListGroupMembersRequest extends WebServiceRequest {
    private String groupId;
}
