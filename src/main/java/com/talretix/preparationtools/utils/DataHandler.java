/*
 * Declares an empty class with no fields or methods.
 */
package com.talretix.preparationtools.utils;

public class DataHandler {
	
}
