/*
 * Declares no fields or methods, so its instances carry no state of their own.
 */
package com.talretix.preparationtools.entity;

public class MarketInfo  {
}
