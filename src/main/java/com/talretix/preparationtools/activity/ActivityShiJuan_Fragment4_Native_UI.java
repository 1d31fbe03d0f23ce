/*
 * Declares an empty class with no fields or methods.
 */
package com.talretix.preparationtools.activity;

public class ActivityShiJuan_Fragment4_Native_UI {
}
