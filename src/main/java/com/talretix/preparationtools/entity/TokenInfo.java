/*
 * Holds a single token string, which is null until setToken is called.
 */
package com.talretix.preparationtools.entity;

/**
 * One token of huoQuToken.
 */
public class TokenInfo {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
