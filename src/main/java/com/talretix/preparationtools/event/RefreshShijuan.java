/*
 * Carries one immutable flag, fixed by the constructor and read through isRefresh.
 */
package com.talretix.preparationtools.event;

/** Posted after a paper was answered, marked or cleared, so the resource lists reload. */
public class RefreshShijuan {
    private final boolean refresh;

    public RefreshShijuan(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
