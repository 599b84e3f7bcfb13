/*
 * Request model naming a group and the admin user IDs to remove from it, built through a builder.
 */
package com.evnovik.im.sdk.model;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@Builder
public class RemoveGroupAdminRequest extends WebServiceRequest {
    private String groupId;
    private String adminUserIds;

    /**
     * Because builder() is declared here, Lombok does not generate its own; each call returns a
     * new, empty builder.
     */
    public static RemoveGroupAdminRequestBuilder builder() {
        return new RemoveGroupAdminRequestBuilder();
    }
}
