/*
 * Carries one public boolean that is initialised to false.
 */
package com.talretix.preparationtools.event;

public class QqLogOutEvent {

    public boolean qqLogOut=false;
}
