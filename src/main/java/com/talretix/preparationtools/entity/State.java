/*
 * Holds a single public isChecked flag that is false unless the boolean constructor or a caller
 * sets it.
 */
package com.talretix.preparationtools.entity;

public class State {
    public State() {
    }

    public State(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isChecked;

}
