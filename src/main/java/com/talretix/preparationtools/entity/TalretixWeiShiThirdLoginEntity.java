package com.talretix.preparationtools.entity;

/**
 * Answer of the Talretix login by the app's user name; code 0 means the session cookie is valid.
 */
public class TalretixWeiShiThirdLoginEntity extends TalretixBaseInfo {
}
