/*
 * Serializable conversation summary holding identity, creator, members, chat type, unread and
 * mention counters, and moderation flags. Lombok generates accessors, equals, hashCode and
 * toString, and the chained setters return this, so calls such as new
 * Conversation().setName(n).setChatType(1) compose.
 */
package com.evnovik.im.sdk.model;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class Conversation implements Serializable{
	
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 8120459168840854991L;
	/**
	 * 会话id
	 */
	private Long id;

	/**
	 * 时间戳
	 */
	private Date createTime;
  
	/**
	 * 群主ID
	 */
	private String creator;

	/**
	 * 会话名称
	 */
	private String name;
	
	/**
	 * 属性
	 */
	private String attribute;
	
	/**
	 * 属性
	 */
	private String attributes;
	
	/**
	 * 是否系统会话
	 */
	private Boolean systemFlag;
	
	/**
	 * 未读消息数
	 */
	private Long msgNotReadCount;

	/**
	 * 成员id
	 */
	private String members;
	
	/**
	 * 聊天类型 0 群聊 1 单聊 2 机器人聊天
	 */
	private Integer chatType;
	
	/**
	 * 人数
	 */
	private Integer memberCount;
	
	/**
	 * 是否艾特我
	 */
	private Boolean isBeAt;
	
	/**
	 * 免打扰
	 */
	private Integer muted;
	
	/**
	 * 艾特我的消息条数
	 */
	private Integer beAtCount;
	
	/**
	 * 禁止添加好友
	 */
	private Boolean forbidAddFriend;
	
	/**
	 * 禁止发送图片
	 */
	private Boolean forbidSendPic;
	
	/**
	 * 禁止发送链接
	 */
	private Boolean forbidSendLink;

	public Conversation() {
		
	}
	
	
	 
}
