/*
 * Wraps one public boolean given to the constructor; the field stays writable afterwards.
 */
package com.talretix.preparationtools.event;

public class EasemobEvent {
    public boolean loginSucceed;
    public EasemobEvent(boolean loginSucceed){
        this.loginSucceed = loginSucceed ;
    }

}
