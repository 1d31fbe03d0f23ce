package com.talretix.preparationtools.entity;

/**
 * Answer of the accept-friend-request call.
 */
public class HuoQUHaoYouQingQiuResult extends NewFriendBase {
}
