/*
 * Wraps one public int given to the constructor; any value, including a negative one, is accepted.
 */
package com.talretix.preparationtools.event;

public class DelSuccessEvent {
    public int delPositiojn ;
    public DelSuccessEvent(int delPositiojn){
        this.delPositiojn=delPositiojn;
    }
}
