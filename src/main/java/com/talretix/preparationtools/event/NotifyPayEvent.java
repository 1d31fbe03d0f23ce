/*
 * Carries a public boolean that starts false and a public int code that starts at -1, both set
 * directly by callers.
 */
package com.talretix.preparationtools.event;

/**
 * 提醒支付
 *
 */
public class NotifyPayEvent {
    public boolean isPay = false;
	public int caoZuoLeiXing = -1;
    
    
}
