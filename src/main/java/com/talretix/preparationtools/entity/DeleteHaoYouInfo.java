package com.talretix.preparationtools.entity;

/**
 * Answer of the delete-friend call.
 */
public class DeleteHaoYouInfo extends NewFriendBase {
}
