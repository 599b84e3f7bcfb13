/*
 * Mutable bean pairing two client ids with friend and blacklist flags and a friend name. It
 * defines no equals or hashCode, so instances compare by identity.
 */
package com.evnovik.im.sdk.model;

public class ClientRelation {

	private String clientId;
	private String friendClientId;
	/**
	 * Boolean wrappers stay null until set, so unboxing an unset flag throws NullPointerException.
	 */
	private Boolean friend;
	private Boolean blacklist;
	private String friendName;
	
	public String getClientId() {
		return clientId;
	}
	public String getFriendClientId() {
		return friendClientId;
	}
	public Boolean getFriend() {
		return friend;
	}
	public Boolean getBlacklist() {
		return blacklist;
	}
	public String getFriendName() {
		return friendName;
	}
	public void setClientId(String clientId) {
		this.clientId = clientId;
	}
	public void setFriendClientId(String friendClientId) {
		this.friendClientId = friendClientId;
	}
	public void setFriend(Boolean friend) {
		this.friend = friend;
	}
	public void setBlacklist(Boolean blacklist) {
		this.blacklist = blacklist;
	}
	public void setFriendName(String friendName) {
		this.friendName = friendName;
	}
	
	
	
	
	
}
