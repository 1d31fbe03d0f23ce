/*
 * Two public String fields, read and written directly, with no accessors or checks.
 */
package com.talretix.preparationtools.entity;

public class CodeMessageBean{
    public String code;
    public String message;
}
