/*
 * Stand-in for the maker's pay SDK (com.lafonapps.paycommon, not served): the EventBus event of a
 * payment's end. 0 success, -1 failure, -2 cancelled.
 */
package com.lafonapps.paycommon.event;

public class PayResultEvent {

    private final int code;

    public PayResultEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
