/*
 * Carries three independent public boolean flags plus a String, so several flags may be true in
 * one instance.
 */
package com.talretix.preparationtools.event;

public class GroupEvent {
    public boolean exitGroup;//退出群组
    public boolean deleteGroup;//删除群组
    public boolean changeGroupName;//改变群名
    public String groupName;
}
