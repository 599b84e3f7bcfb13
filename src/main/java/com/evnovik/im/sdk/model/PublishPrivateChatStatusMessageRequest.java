/*
 * Carries the payload for broadcasting a status change in a one-to-one chat: a sender,
 * comma-separated target users, a message type, an EvnovikImMessage body and two Boolean switches.
 * It has the same fields as the group status request minus toGroupIds. Unlike the ordinary private
 * chat request, it has no push text, push extension, persistence or silent fields. equals,
 * hashCode and toString agree on one field set, and equals and hashCode also include
 * WebServiceRequest state through super.
 */
package com.evnovik.im.sdk.model;

import com.evnovik.im.sdk.model.message.EvnovikImMessage;

/**
 * 会话状态消息推送，即会话状态变化消息广播时载荷参数。
 */
public class PublishPrivateChatStatusMessageRequest extends WebServiceRequest {

	/**
	 * 发消息者ID，在whiteUserIds和blackUserIds参数是空值时，generateSubscribers为false，此时该成员属性必须有值。
	 */
	private String fromUserId;
	/**
	 * 接收消息的接收者的用户ID，多个使用逗号分隔。<br/>
	 * 非访问令牌的通道使用该成员属性时，最多不能超过10个值；<br/>
	 * 访问令牌的通道（Access模块暂时不提供该通道，预留给后期使用）使用该成员属性时，最多不能超过500个值。<br/>
	 * 逗号分隔字符串里面的每个条目最大长度为64。
	 */
	private String toUserIds;
	/**
	 * 消息类型。<br/>
	 * 状态消息输入时，请使用状态消息类型，以Cloud开头，总长度应不超过32。
	 */
	private String messageType;
	/**
	 * 具体的消息内容。<br/>
	 * 其中的key值和value值，最大长度为128。
	 */
	private EvnovikImMessage content;
	/**
	 * 是否包含黑名单,默认false.  <br>
	 * 包含黑名单后被黑名单用户拉黑的用户将收不到消息
	 */
	private Boolean includeBlacklist;
	/**
	 * 是否包含发送者，默认为true.<br/>
	 * 如果需要对消息发送者也接收消息需要设置包含发送者属性为true。
	 */
	private Boolean includeSender;

	/**
	 * Short-circuits on the first mismatch: identity, type, the other side's canEqual, base-class
	 * equality, then the two Boolean fields, then the remaining fields in declaration order. A
	 * null field equals only another null. So leaving includeSender unset is not the same as
	 * setting it to true, though its comment names true as the default.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PublishPrivateChatStatusMessageRequest)) return false;
		final PublishPrivateChatStatusMessageRequest other = (PublishPrivateChatStatusMessageRequest) o;
		if (!other.canEqual(this)) return false;
		if (!super.equals(o)) return false;
		final Object this$includeBlacklist = this.getIncludeBlacklist();
		final Object other$includeBlacklist = other.getIncludeBlacklist();
		if (this$includeBlacklist == null ? other$includeBlacklist != null : !this$includeBlacklist.equals(other$includeBlacklist))
			return false;
		final Object this$includeSender = this.getIncludeSender();
		final Object other$includeSender = other.getIncludeSender();
		if (this$includeSender == null ? other$includeSender != null : !this$includeSender.equals(other$includeSender))
			return false;
		final Object this$fromUserId = this.getFromUserId();
		final Object other$fromUserId = other.getFromUserId();
		if (this$fromUserId == null ? other$fromUserId != null : !this$fromUserId.equals(other$fromUserId))
			return false;
		final Object this$toUserIds = this.getToUserIds();
		final Object other$toUserIds = other.getToUserIds();
		if (this$toUserIds == null ? other$toUserIds != null : !this$toUserIds.equals(other$toUserIds))
			return false;
		final Object this$messageType = this.getMessageType();
		final Object other$messageType = other.getMessageType();
		if (this$messageType == null ? other$messageType != null : !this$messageType.equals(other$messageType))
			return false;
		final Object this$content = this.getContent();
		final Object other$content = other.getContent();
		if (this$content == null ? other$content != null : !this$content.equals(other$content)) return false;
		return true;
	}

	/**
	 * Admits subclasses that do not override it; equals checks it on the other operand so that the
	 * relation stays symmetric.
	 */
	@Override
	protected boolean canEqual(Object other) {
		return other instanceof PublishPrivateChatStatusMessageRequest;
	}

	/**
	 * Starts from super.hashCode and, for each of the six fields equals checks, multiplies by 59
	 * and adds the field hash, or 43 for null. For example, with base hash h and both Boolean
	 * fields null, the value after two steps is (h*59+43)*59+43. int overflow simply wraps.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = super.hashCode();
		final Object $includeBlacklist = this.getIncludeBlacklist();
		result = result * PRIME + ($includeBlacklist == null ? 43 : $includeBlacklist.hashCode());
		final Object $includeSender = this.getIncludeSender();
		result = result * PRIME + ($includeSender == null ? 43 : $includeSender.hashCode());
		final Object $fromUserId = this.getFromUserId();
		result = result * PRIME + ($fromUserId == null ? 43 : $fromUserId.hashCode());
		final Object $toUserIds = this.getToUserIds();
		result = result * PRIME + ($toUserIds == null ? 43 : $toUserIds.hashCode());
		final Object $messageType = this.getMessageType();
		result = result * PRIME + ($messageType == null ? 43 : $messageType.hashCode());
		final Object $content = this.getContent();
		result = result * PRIME + ($content == null ? 43 : $content.hashCode());
		return result;
	}

	public String getFromUserId() {
		return this.fromUserId;
	}

	public String getToUserIds() {
		return this.toUserIds;
	}

	public String getMessageType() {
		return this.messageType;
	}

	public EvnovikImMessage getContent() {
		return this.content;
	}

	public Boolean getIncludeBlacklist() {
		return this.includeBlacklist;
	}

	public Boolean getIncludeSender() {
		return this.includeSender;
	}

	public void setFromUserId(String fromUserId) {
		this.fromUserId = fromUserId;
	}

	public void setToUserIds(String toUserIds) {
		this.toUserIds = toUserIds;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public void setContent(EvnovikImMessage content) {
		this.content = content;
	}

	public void setIncludeBlacklist(Boolean includeBlacklist) {
		this.includeBlacklist = includeBlacklist;
	}

	public void setIncludeSender(Boolean includeSender) {
		this.includeSender = includeSender;
	}

	/**
	 * Shows the six fields in declaration order, not the order equals uses, and leaves out the
	 * base-class state.
	 */
	@Override
	public String toString() {
		return "PublishPrivateChatStatusMessageRequest(fromUserId=" + this.getFromUserId() + ", toUserIds=" + this.getToUserIds() + ", messageType=" + this.getMessageType() + ", content=" + this.getContent() + ", includeBlacklist=" + this.getIncludeBlacklist() + ", includeSender=" + this.getIncludeSender() + ")";
	}
}
