/*
 * Carries one public boolean that is initialised to false and set directly by callers.
 */
package com.talretix.preparationtools.event;

public class FragmentRefreshEvetn {
    public boolean isRefresh=false;
}
