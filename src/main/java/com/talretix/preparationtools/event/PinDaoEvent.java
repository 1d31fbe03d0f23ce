/*
 * Carries two Strings that the only constructor sets together, plus an optional Integer.
 */
package com.talretix.preparationtools.event;

public class PinDaoEvent {
	private String refreshPindaoLieBiao;
	/**
	 * This is a boxed Integer, so getFirstOrMarket returns null until setFirstOrMarket runs, and
	 * callers that unbox it to int must check for null first.
	 */
	private Integer firstOrMarket;
 
	
	private String pindDaoId;

	public PinDaoEvent(String refreshPindaoLieBiao,String pindDaoId) {
		this.refreshPindaoLieBiao = refreshPindaoLieBiao;
		this.pindDaoId = pindDaoId;
	}
	
	public String getRefreshPindaoLieBiao() {
		return refreshPindaoLieBiao;
	}
	public void setRefreshPindaoLieBiao(String refreshPindaoLieBiao) {
		this.refreshPindaoLieBiao = refreshPindaoLieBiao;
	}
	public String getPindDaoId() {
		return pindDaoId;
	}
	public void setPindDaoId(String pindDaoId) {
		this.pindDaoId = pindDaoId;
	}

	public Integer getFirstOrMarket() {
		return firstOrMarket;
	}

	public void setFirstOrMarket(Integer firstOrMarket) {
		this.firstOrMarket = firstOrMarket;
	}
	
}
