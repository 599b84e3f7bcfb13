/*
 * Builder-built filter for listing conversations by chat type and related ids; equality also
 * compares inherited fields.
 */
package com.evnovik.im.sdk.model;

import java.util.List;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Builder
public class ListConversationRequest extends WebServiceRequest {
    /**
     * Pins the serialization version id instead of deriving it from the class shape.
     */
    private static final long serialVersionUID = -3602523207000275557L;
    /**
     * 取值 1 或 2。 1=私聊；2=群聊
     */
    private Integer chatType;
    /**
     * 指定会话的关联id（私聊填对方id，群聊填群id，需与ChatType一起使用）
     */
    private List<Long> conversationIds;
}
