/*
 * Serializable holder for a user id, a token id and a user name, all Strings set and read through
 * plain accessors with no checks.
 */
package com.talretix.preparationtools.entity;

import java.io.Serializable;

public class TalretixEntity implements Serializable {

 	private String ruankoUserId;
 	/**
 	 * A plain String; because the class is Serializable, this value is written out along with the
 	 * object.
 	 */
 	private String tokenId;
 	private String ruankoUserName;

	public String getRuankoUserId() {
		return ruankoUserId;
	}
	public void setRuankoUserId(String ruankoUserId) {
		this.ruankoUserId = ruankoUserId;
	}
	public String getTokenId() {
		return tokenId;
	}
	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}
	public String getRuankoUserName() {
		return ruankoUserName;
	}
	public void setRuankoUserName(String ruankoUserName) {
		this.ruankoUserName = ruankoUserName;
	}
 	
 	
}
