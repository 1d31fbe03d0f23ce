/*
 * Carries one public boolean that starts false and is set directly.
 */
package com.talretix.preparationtools.event;

public class RegisterRefresh {
    public boolean isRegister=false;
}
