/*
 * Carries the payload for publishing a one-to-one chat message: a sender, comma-separated target
 * users, a message type and an EvnovikImMessage body. It also holds push text, a PushExtParam with
 * per-channel offline push settings, and four Boolean switches for sender inclusion, blacklist,
 * persistence and silent mode. Callers fill it through setters, and nothing here validates the
 * documented limits or applies the documented defaults, so every Boolean stays null until set.
 * equals, hashCode and toString cover the same field set, and equals and hashCode also fold in
 * WebServiceRequest state through super. For the nested PushExtParam they rely on its own equals,
 * hashCode and toString.
 */
package com.evnovik.im.sdk.model;

import com.evnovik.im.sdk.model.message.EvnovikImMessage;

/**
 * 会话消息发布（单聊）时载荷参数。
 */
public class PublishPrivateChatMessageRequest extends WebServiceRequest {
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
	 * 消息类型，具体参照枚举类MsgType。<br/>
	 * 会话消息输入时，请使用消息类型，以Cloud或app开头，总长度不超过32。
	 */
	private String messageType;
	/**
	 * 具体的消息内容。<br/>
	 * 其中的key值和value值，最大长度为256。
	 */
	private EvnovikImMessage content;
	/**
	 * 推送内容。<br/>
	 * App端推送消息的显示内容。
	 */
	private String pushContent;
	/**
	 * 是否包含发送者，默认为true.<br/>
	 * 如果需要对消息发送者也接收消息需要设置包含发送者属性为true。
	 */
	private Boolean includeSender;
	/**
	 * 是否包含黑名单,默认false.  <br>
	 * 包含黑名单后被黑名单用户拉黑的用户将收不到消息
	 */
	private Boolean includeBlacklist;
	/**
	 * 是否持久化，默认为true.<br/>
	 * 是否对推送的会话后台持久化
	 */
	private Boolean persisted;

	/**
	 * 是否静默推送，默认为false.<br/>
	 * 是否静默推送接口，为true不推送、为false推送;
	 */
	private Boolean silent;

	/**
	 * 离线推送携带参数
	 * 针对华为、vivo、oppo、小米、ios推送平台进行个性化设置
	 */
	private PushExtParam pushExt;

	/**
	 * Compares the four Boolean switches first, then the strings and the message body, and last
	 * the nested PushExtParam. That last check goes through PushExtParam.equals, so two requests
	 * holding distinct but field-for-field identical push settings are equal. Two null fields
	 * match and null against a value does not, so an unset silent differs from silent set to
	 * false.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PublishPrivateChatMessageRequest)) return false;
		final PublishPrivateChatMessageRequest other = (PublishPrivateChatMessageRequest) o;
		// Asking the other object rather than this one keeps equality symmetric when a subclass
		// narrows canEqual.
		if (!other.canEqual(this)) return false;
		if (!super.equals(o)) return false;
		final Object this$includeSender = this.getIncludeSender();
		final Object other$includeSender = other.getIncludeSender();
		if (this$includeSender == null ? other$includeSender != null : !this$includeSender.equals(other$includeSender))
			return false;
		final Object this$includeBlacklist = this.getIncludeBlacklist();
		final Object other$includeBlacklist = other.getIncludeBlacklist();
		if (this$includeBlacklist == null ? other$includeBlacklist != null : !this$includeBlacklist.equals(other$includeBlacklist))
			return false;
		final Object this$persisted = this.getPersisted();
		final Object other$persisted = other.getPersisted();
		if (this$persisted == null ? other$persisted != null : !this$persisted.equals(other$persisted))
			return false;
		final Object this$silent = this.getSilent();
		final Object other$silent = other.getSilent();
		if (this$silent == null ? other$silent != null : !this$silent.equals(other$silent)) return false;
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
		final Object this$pushContent = this.getPushContent();
		final Object other$pushContent = other.getPushContent();
		if (this$pushContent == null ? other$pushContent != null : !this$pushContent.equals(other$pushContent))
			return false;
		final Object this$pushExt = this.getPushExt();
		final Object other$pushExt = other.getPushExt();
		if (this$pushExt == null ? other$pushExt != null : !this$pushExt.equals(other$pushExt))
			return false;
		return true;
	}

	@Override
	protected boolean canEqual(Object other) {
		return other instanceof PublishPrivateChatMessageRequest;
	}

	/**
	 * Mixes the same ten fields as equals, in the same order, on top of super.hashCode. Each step
	 * is result*59 plus the field hash, or 43 for null, with int overflow wrapping. For example,
	 * with running value r, a silent set to Boolean.FALSE gives r*59+1237, and a null silent gives
	 * r*59+43. The pushExt term comes from PushExtParam.hashCode, so it depends on all nine push
	 * fields.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = super.hashCode();
		final Object $includeSender = this.getIncludeSender();
		result = result * PRIME + ($includeSender == null ? 43 : $includeSender.hashCode());
		final Object $includeBlacklist = this.getIncludeBlacklist();
		result = result * PRIME + ($includeBlacklist == null ? 43 : $includeBlacklist.hashCode());
		final Object $persisted = this.getPersisted();
		result = result * PRIME + ($persisted == null ? 43 : $persisted.hashCode());
		final Object $silent = this.getSilent();
		result = result * PRIME + ($silent == null ? 43 : $silent.hashCode());
		final Object $fromUserId = this.getFromUserId();
		result = result * PRIME + ($fromUserId == null ? 43 : $fromUserId.hashCode());
		final Object $toUserIds = this.getToUserIds();
		result = result * PRIME + ($toUserIds == null ? 43 : $toUserIds.hashCode());
		final Object $messageType = this.getMessageType();
		result = result * PRIME + ($messageType == null ? 43 : $messageType.hashCode());
		final Object $content = this.getContent();
		result = result * PRIME + ($content == null ? 43 : $content.hashCode());
		final Object $pushContent = this.getPushContent();
		result = result * PRIME + ($pushContent == null ? 43 : $pushContent.hashCode());
		final Object $pushExt = this.getPushExt();
		result = result * PRIME + ($pushExt == null ? 43 : $pushExt.hashCode());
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

	public String getPushContent() {
		return this.pushContent;
	}

	public Boolean getIncludeSender() {
		return this.includeSender;
	}

	public Boolean getIncludeBlacklist() {
		return this.includeBlacklist;
	}

	public Boolean getPersisted() {
		return this.persisted;
	}

	public Boolean getSilent() {
		return this.silent;
	}

	/**
	 * Returns the held object itself, so setters called on the result change this request's state.
	 */
	public PushExtParam getPushExt() {
		return pushExt;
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

	public void setPushContent(String pushContent) {
		this.pushContent = pushContent;
	}

	public void setIncludeSender(Boolean includeSender) {
		this.includeSender = includeSender;
	}

	public void setIncludeBlacklist(Boolean includeBlacklist) {
		this.includeBlacklist = includeBlacklist;
	}

	public void setPersisted(Boolean persisted) {
		this.persisted = persisted;
	}

	public void setSilent(Boolean silent) {
		this.silent = silent;
	}

	/**
	 * Stores the reference as given. Later changes made through the PushExtParam's own setters
	 * therefore show up in this request's equals, hashCode and toString. A request kept in a hash
	 * set or map must not have its push settings changed while it is stored there.
	 */
	public void setPushExt(PushExtParam pushExt) {
		this.pushExt = pushExt;
	}

	/**
	 * Prints every field but not the base-class state; the pushExt part is PushExtParam.toString
	 * nested in parentheses, or null when unset.
	 */
	@Override
	public String toString() {
		return "PublishPrivateChatMessageRequest(fromUserId=" + this.getFromUserId() + ", toUserIds=" + this.getToUserIds() + ", messageType=" + this.getMessageType() + ", content=" + this.getContent() + ", pushContent=" + this.getPushContent() + ", includeSender=" + this.getIncludeSender() + ", includeBlacklist=" + this.getIncludeBlacklist() + ", persisted=" + this.getPersisted() + ", silent=" + this.getSilent() + ", pushExt=" + this.getPushExt() + ")";
	}
}
