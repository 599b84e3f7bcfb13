package com.evnovik.im.sdk.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/***
 * 单用户通知请求
 */

@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class SingleUserNotificationRequest extends WebServiceRequest {

    /**
     * 发送人id
     */
    private String fromUserId;

    /**
     * 接收人id
     */
    private String toUserIds;

    /**
     * 消息类型
     */
    private String messageType;

    /**
     * 消息内容
     */
    private String content;

    /** 推送内容 */
    private String pushContent;

    /**离线消息是否存储数据库*/
    private Boolean persisted;

    /** 推送扩展属性参数 */
    private PushExtParam pushExt;

    /** 会话扩展属性 */
    private ConversationExt conversationExt;

}
