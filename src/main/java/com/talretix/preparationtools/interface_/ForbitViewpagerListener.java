/*
 * Both calls carry an int whicType, so one host can tell which page is locking or finishing.
 */
package com.talretix.preparationtools.interface_;

/** Lets a resource page lock the host's pager while it works and report when it is done. */
public interface ForbitViewpagerListener {
    void forbitViewpager(int whicType);

    void operationSuccess(int whicType);
}
