/*
 * Declares one callback that receives a SwipeMenu to build up.
 */
package com.talretix.preparationtools.swipemenulistview;

/**
 * SwipeMenu creator interface.
 */
public interface SwipeMenuCreator {

    public void create(SwipeMenu menu);

}
