/*
 * Request model that sets the do-not-disturb state of one conversation for one user; equality also
 * compares inherited request fields.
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
public class SetConversationDoNotDisturbRequest extends WebServiceRequest {
    String userId;
    Long conversationId;
    /**
     * This is a boxed Boolean, so it stays null when the builder never sets it.
     */
    Boolean doNotDisturb;

    public static SetConversationDoNotDisturbRequestBuilder builder() {
        return new SetConversationDoNotDisturbRequestBuilder();
    }
}
