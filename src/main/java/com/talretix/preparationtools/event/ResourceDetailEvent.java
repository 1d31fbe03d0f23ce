/*
 * Takes two public ints in pinglun-then-zan order; both are int, so swapped arguments still
 * compile.
 */
package com.talretix.preparationtools.event;

public class ResourceDetailEvent{
	public ResourceDetailEvent(int pinglun,int zan){
		this.pinglun=pinglun;
		this.zan=zan;
	}
	
	//评论个数和点赞个数
	public int pinglun;
	public int zan;
}
