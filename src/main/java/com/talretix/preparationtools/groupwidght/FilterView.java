/*
 * An empty class with no fields or methods.
 */
package com.talretix.preparationtools.groupwidght;

public class FilterView {
}
