/*
 * Stand-in for the Hyphenate chat SDK's HyphenateException: thrown by the blocking calls of the
 * group and contact managers, with the SDK's error code.
 */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
