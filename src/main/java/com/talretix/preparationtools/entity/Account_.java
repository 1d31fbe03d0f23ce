/*
 * Plain holder of one login pair, with getters and setters and no checks on either value.
 */
package com.talretix.preparationtools.entity;

/**
 * One remembered login (account and password) in the login screen's account list.
 */
public class Account_ {
    private String account;
    /**
     * Held as given in memory; nothing here hashes or masks it.
     */
    private String password;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
