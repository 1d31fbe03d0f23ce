package com.talretix.preparationtools.entity;

/**
 * Head of the friend server's answers: code 0 means success, msg is the server's text.
 */
public class NewFriendBase extends BaseDataEntity {
}
