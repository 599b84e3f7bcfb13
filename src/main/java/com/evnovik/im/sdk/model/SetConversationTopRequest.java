/*
 * Request model that sets the top flag of one conversation for one user; equality also compares
 * inherited request fields.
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
public class SetConversationTopRequest extends WebServiceRequest  {
    String userId;
    Long conversationId;

    private Boolean top;

    public static SetConversationTopRequestBuilder builder() {
        return new SetConversationTopRequestBuilder();
    }
}
