/*
 * Declares an empty class with no fields or methods.
 */
package com.talretix.preparationtools.entity;

public class MyMassage {
}
