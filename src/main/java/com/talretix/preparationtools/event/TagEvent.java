/*
 * Its one boolean has package access and no accessors, so only code in the same package can use
 * it.
 */
package com.talretix.preparationtools.event;

/**
 * 标签状态改变，接收该事件
 *
 */
public class TagEvent {
boolean tagsChanged;
    
    
}
