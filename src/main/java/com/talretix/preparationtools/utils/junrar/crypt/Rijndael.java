/*
 * Declares an empty public class with no members.
 */
package com.talretix.preparationtools.utils.junrar.crypt;

public class Rijndael {}
