/*
 * Declares a single request method that takes a woDeZiYuanId and an int qingKongBiaoZhi.
 */
package com.talretix.preparationtools.mvp.presenters;

public interface IClearPaper {
	public void qingKongZuoDaYuPiGai(String woDeZiYuanId, int qingKongBiaoZhi);

}
