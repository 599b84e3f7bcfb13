/*
 * Carries a group id and the ids of users to make its administrators; equality also compares the
 * fields inherited from WebServiceRequest.
 */
package com.evnovik.im.sdk.model;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@ToString
@Data
@Builder
public class AddGroupAdminRequest extends WebServiceRequest {

    private String groupId;

    private String adminUserIds;

    /**
     * The builder's build() calls this constructor, so its parameters must stay in field order.
     */
    AddGroupAdminRequest(String groupId, String adminUserIds) {
        this.groupId = groupId;
        this.adminUserIds = adminUserIds;
    }
}
