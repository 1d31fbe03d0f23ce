/*
 * Wraps the public boolean succeed, which the constructor sets and callers can change later.
 */
package com.talretix.preparationtools.event;

public class InviteFabuEvent {
    public boolean succeed;

    public InviteFabuEvent(boolean succeed) {
        this.succeed = succeed;
    }
}
