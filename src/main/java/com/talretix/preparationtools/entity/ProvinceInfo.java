package com.talretix.preparationtools.entity;

/**
 * One province of huoQuSheng; no caller reads its fields yet.
 */
public class ProvinceInfo {
}
