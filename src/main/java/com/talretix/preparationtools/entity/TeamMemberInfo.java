package com.talretix.preparationtools.entity;

import java.io.Serializable;

/**
 * One member (chengYuan) of a group's details; the group classes are Serializable, so it is too.
 * No caller reads its fields yet.
 */
public class TeamMemberInfo implements Serializable {
}
