/*
 * Holds optional settings for offline push notifications as nine independent String fields,
 * attached to a private chat request through its pushExt field. All fields start null and stay
 * plain text. Nothing here checks values such as the priority names or the channel type digits
 * listed in the field comments. equals, hashCode and toString cover all nine fields and inherit
 * only from Object, so the object acts as a value whose equality decides the equality of any
 * request that holds it.
 */
package com.evnovik.im.sdk.model;

public class PushExtParam {

    /**
     * Like the eight fields below, a nullable String that no setter checks. The limits and value
     * sets in their comments are conventions the caller must keep, such as vivoChannelType taking
     * 0, 1 or 2 as text.
     */
    private String title;

    /**
     * 此字段为华为推送渠道标，IM使用的是公共推送渠道标识符：DEFAULT_SYSTEM；
     * Oppo更改渠道需要由公司提供，然后开发填写get的渠道号，沟通渠道不会变更时，也可以沿用现有渠道；
     * 针对Vivo消息透传特化处理
     */
    private String pushChannel;

    /**
     * 华为标度，默认使用服务器标度Tag，以此标度区分消息分类，非必须，建议填写；
     * Oppo消息渠道分类，格式需双方约定后进行调整，若渠道未有变动，也可沿用现有渠道号；
     * 华为敏感人群消息为true，非敏感人群为false，默认为true。
     */
    private String channelId;

    /**
     * 华为消息通知优先级，NORMAL-普通消息通知（默认值）；HIGH-重要消息通知；LOW-低优先级消息通知。
     */
    private String hwPriority;

    /**
     * 华为通知消息小图标
     */
    private String hwImage;

    /**
     * 小米通知消息大图标，需要屏蔽小图标是，此项传空值即可
     */
    private String miLargeIconUri;

    /**
     * VIVO手机消息推送渠道标识，IM推送渠道使用的是营销消息渠道；
     * 官方意味：
     * 0：IM消息、1：营销消息、2：系统消息，默认发送不填则为 1.
     */
    private String vivoChannelType;

    /**
     * 标准IOS推送中有一个参数thread-id，用于多消息通知时折叠效果
     */
    private String iosGroupId;

    /**
     * 标准IOS推送中有一个参数apns-collapse-id，用于IOS通知离线时替换功能
     */
    private String iosApnsCollapseId;

    public String getTitle() {
        return title;
    }

    public String getPushChannel() {
        return pushChannel;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getHwPriority() {
        return hwPriority;
    }

    public String getHwImage() {
        return hwImage;
    }

    public String getMiLargeIconUri() {
        return miLargeIconUri;
    }

    public String getVivoChannelType() {
        return vivoChannelType;
    }

    public String getIosGroupId() {
        return iosGroupId;
    }

    public String getIosApnsCollapseId() {
        return iosApnsCollapseId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPushChannel(String pushChannel) {
        this.pushChannel = pushChannel;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setHwPriority(String hwPriority) {
        this.hwPriority = hwPriority;
    }

    public void setHwImage(String hwImage) {
        this.hwImage = hwImage;
    }

    public void setMiLargeIconUri(String miLargeIconUri) {
        this.miLargeIconUri = miLargeIconUri;
    }

    public void setVivoChannelType(String vivoChannelType) {
        this.vivoChannelType = vivoChannelType;
    }

    public void setIosGroupId(String iosGroupId) {
        this.iosGroupId = iosGroupId;
    }

    public void setIosApnsCollapseId(String iosApnsCollapseId) {
        this.iosApnsCollapseId = iosApnsCollapseId;
    }

    /**
     * Compares all nine fields in declaration order after the canEqual check, returning at the
     * first difference. There is no super.equals call, since the only base is Object. Two nulls
     * match, but an empty string does not match null, so a field cleared with empty text and one
     * cleared with null make unequal objects.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PushExtParam)) return false;
        final PushExtParam other = (PushExtParam) o;
        // Delegating to the other side's canEqual keeps equality symmetric if a subclass narrows
        // it.
        if (!other.canEqual(this)) return false;
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
        final Object this$pushChannel = this.getPushChannel();
        final Object other$pushChannel = other.getPushChannel();
        if (this$pushChannel == null ? other$pushChannel != null : !this$pushChannel.equals(other$pushChannel))
            return false;
        final Object this$channelId = this.getChannelId();
        final Object other$channelId = other.getChannelId();
        if (this$channelId == null ? other$channelId != null : !this$channelId.equals(other$channelId)) return false;
        final Object this$hwPriority = this.getHwPriority();
        final Object other$hwPriority = other.getHwPriority();
        if (this$hwPriority == null ? other$hwPriority != null : !this$hwPriority.equals(other$hwPriority))
            return false;
        final Object this$hwImage = this.getHwImage();
        final Object other$hwImage = other.getHwImage();
        if (this$hwImage == null ? other$hwImage != null : !this$hwImage.equals(other$hwImage)) return false;
        final Object this$miLargeIconUri = this.getMiLargeIconUri();
        final Object other$miLargeIconUri = other.getMiLargeIconUri();
        if (this$miLargeIconUri == null ? other$miLargeIconUri != null : !this$miLargeIconUri.equals(other$miLargeIconUri))
            return false;
        final Object this$vivoChannelType = this.getVivoChannelType();
        final Object other$vivoChannelType = other.getVivoChannelType();
        if (this$vivoChannelType == null ? other$vivoChannelType != null : !this$vivoChannelType.equals(other$vivoChannelType))
            return false;
        final Object this$iosGroupId = this.getIosGroupId();
        final Object other$iosGroupId = other.getIosGroupId();
        if (this$iosGroupId == null ? other$iosGroupId != null : !this$iosGroupId.equals(other$iosGroupId))
            return false;
        final Object this$iosApnsCollapseId = this.getIosApnsCollapseId();
        final Object other$iosApnsCollapseId = other.getIosApnsCollapseId();
        if (this$iosApnsCollapseId == null ? other$iosApnsCollapseId != null : !this$iosApnsCollapseId.equals(other$iosApnsCollapseId))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof PushExtParam;
    }

    /**
     * Starts at 1 rather than at a super hash and folds in all nine fields: result*59 plus the
     * field hash, or 43 for null. Worked with every field null: 1*59+43 = 102, then 102*59+43 =
     * 6061, and so on through nine steps, with int overflow wrapping from the sixth step. Equal
     * objects always share a result because the same fields are read in the same order.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $pushChannel = this.getPushChannel();
        result = result * PRIME + ($pushChannel == null ? 43 : $pushChannel.hashCode());
        final Object $channelId = this.getChannelId();
        result = result * PRIME + ($channelId == null ? 43 : $channelId.hashCode());
        final Object $hwPriority = this.getHwPriority();
        result = result * PRIME + ($hwPriority == null ? 43 : $hwPriority.hashCode());
        final Object $hwImage = this.getHwImage();
        result = result * PRIME + ($hwImage == null ? 43 : $hwImage.hashCode());
        final Object $miLargeIconUri = this.getMiLargeIconUri();
        result = result * PRIME + ($miLargeIconUri == null ? 43 : $miLargeIconUri.hashCode());
        final Object $vivoChannelType = this.getVivoChannelType();
        result = result * PRIME + ($vivoChannelType == null ? 43 : $vivoChannelType.hashCode());
        final Object $iosGroupId = this.getIosGroupId();
        result = result * PRIME + ($iosGroupId == null ? 43 : $iosGroupId.hashCode());
        final Object $iosApnsCollapseId = this.getIosApnsCollapseId();
        result = result * PRIME + ($iosApnsCollapseId == null ? 43 : $iosApnsCollapseId.hashCode());
        return result;
    }

    /**
     * Prints all nine fields in declaration order, each null as the text null; a private chat
     * request's toString embeds this output for its pushExt field.
     */
    @Override
    public String toString() {
        return "PushExtParam(title=" + this.getTitle() + ", pushChannel=" + this.getPushChannel() + ", channelId=" + this.getChannelId() + ", hwPriority=" + this.getHwPriority() + ", hwImage=" + this.getHwImage() + ", miLargeIconUri=" + this.getMiLargeIconUri() + ", vivoChannelType=" + this.getVivoChannelType() + ", iosGroupId=" + this.getIosGroupId() + ", iosApnsCollapseId=" + this.getIosApnsCollapseId() + ")";
    }
}
