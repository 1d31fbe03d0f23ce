/*
 * Stand-in for the Baidu document reader's BDocInfo (com.baidu.bdocreader): which document a
 * BDocView is to show (host, doc id, type, token) and how (title, pages, start page, preview).
 */
package com.baidu.bdocreader;

public class BDocInfo {

	final String host;
	final String docId;
	final String docType;
	final String token;
	String localFileDir;
	String docTitle;
	int totalPage;
	int startPage = 1;
	/** Pages the preview is limited to; 0 when the whole document may be read. */
	int previewPages;

	public BDocInfo(String host, String docId, String docType, String token) {
		this.host = host;
		this.docId = docId;
		this.docType = docType;
		this.token = token;
	}

	public BDocInfo setLocalFileDir(String localFileDir) {
		this.localFileDir = localFileDir;
		return this;
	}

	public BDocInfo setTotalPage(int totalPage) {
		this.totalPage = totalPage;
		return this;
	}

	public BDocInfo setDocTitle(String docTitle) {
		this.docTitle = docTitle;
		return this;
	}

	public BDocInfo setStartPage(int startPage) {
		this.startPage = startPage;
		return this;
	}

	public BDocInfo enablePagePreview(int pages) {
		this.previewPages = pages;
		return this;
	}
}
