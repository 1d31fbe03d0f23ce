/*
 * Carries one package-visible boolean that stays false until setAutoLogin is called.
 */
package com.talretix.preparationtools.event;

public  class AutoLoginEvent {
    boolean isAutoLogin;

    public boolean isAutoLogin() {
        return isAutoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        isAutoLogin = autoLogin;
    }
}
