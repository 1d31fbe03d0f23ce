package com.talretix.preparationtools.entity;

/**
 * Head of the Talretix attendance server's answers: code 0 means success.
 */
public class TalretixBaseInfo extends BaseDataEntity {
}
