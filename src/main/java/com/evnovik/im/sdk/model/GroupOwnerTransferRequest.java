/*
 * Builder-built request naming a group and its new owner; equals and hashCode also compare the
 * inherited WebServiceRequest fields.
 */
package com.evnovik.im.sdk.model;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Builder
public class GroupOwnerTransferRequest extends WebServiceRequest {
    /**
     * 群id
     */
    private String groupId;

    /**
     * 新群主
     */
    private String newGroupOwnerUserId;
}
