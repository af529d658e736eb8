/*
 * Stand-in for the maker's pay SDK (com.lafonapps.paycommon, not served): the result of a payment.
 */
package com.lafonapps.paycommon.listener;

public interface PayListener {
    void onSuccess();

    void onFailure(String message);
}
