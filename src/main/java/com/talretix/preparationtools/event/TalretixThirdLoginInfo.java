/*
 * A serializable holder for three Strings, each null until its setter runs and returned unchanged
 * by its getter.
 */
package com.talretix.preparationtools.event;

import java.io.Serializable;

public class TalretixThirdLoginInfo implements Serializable{
	/**
	 * The token is held as a plain String and is written out with the rest of the object whenever
	 * the object is serialized.
	 */
	private String tokenId;
	private String ruankoUserName;
	private String ruankoUserId;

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

	public String getRuankoUserId() {
		return ruankoUserId;
	}

	public void setRuankoUserId(String ruankoUserId) {
		this.ruankoUserId = ruankoUserId;
	}
}
