/*
 * Package-private callback giving a list position, a pingYuLeiXingId, toYongHuId and toYongHuMing
 * for a reply.
 */
package com.talretix.preparationtools.activity;

interface OnRelpyListener {
	void onReplay(int position, String pingYuLeiXingId, String toYongHuId,
                  String toYongHuMing);
}
