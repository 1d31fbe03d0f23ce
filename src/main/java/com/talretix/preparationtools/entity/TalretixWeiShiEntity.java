package com.talretix.preparationtools.entity;

/**
 * Answer of the Talretix web login; code 0 means the session cookie is valid.
 */
public class TalretixWeiShiEntity extends TalretixBaseInfo {
}
