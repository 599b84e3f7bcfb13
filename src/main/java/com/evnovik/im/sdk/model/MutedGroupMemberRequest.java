/*
 * Request to mute or unmute several members of one group chat; the member IDs travel as a single
 * comma-separated string.
 */
package com.evnovik.im.sdk.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates no other constructor, so code outside this package creates instances only
 * through builder(), which fills just the three fields declared here.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class MutedGroupMemberRequest extends WebServiceRequest {

    /**
     * 群聊ID
     */
    private String groupId;

    /**
     * true禁言,false解除禁言
     */
    private Boolean muted;

    /**
     * 成员列表，用英文逗号分隔
     */
    private String userIds;

}
