/*
 * Stand-in for the maker's pay configuration (com.lafonapps.paycommon, not served): the prices the
 * screens show.
 */
package com.lafonapps.paycommon;

public class PayConfig {

    public static PayConfig instance = new PayConfig();

    /** The regular yearly price. */
    public double price = 36.88;

    /** The yearly price during the limited offer. */
    public static double discountPrice = 15;
}
