/*
 * Has no fields or methods, so an instance carries nothing but its type.
 */
package com.talretix.preparationtools.event;

public class ClearSuccess {
}
