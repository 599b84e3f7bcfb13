/*
 * Payload for creating a group from a user, a name, member ids and an avatar, assembled through
 * its builder; it gets getters and setters but no generated equals or toString.
 */
package com.evnovik.im.sdk.model;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Builder
public class CreateGroupRequest extends WebServiceRequest {

    private String userId;
    private String groupName;
    private String memberIds;

    /**
     * 群头像
     */
    private String groupAvatar;


    CreateGroupRequest(String userId,String groupName,String memberIds,String groupAvatar){
        this.userId = userId;
        this.groupName=groupName;
        this.memberIds = memberIds;
        this.groupAvatar = groupAvatar;
    }
}
