/*
 * Carries one boolean flag, iscussess, given to the constructor and publicly writable afterwards.
 */
package com.cyrifen.logodesign.DataModel;

public class MessageValue {
     public  boolean iscussess;

     public   MessageValue(boolean iscussess) {
        this.iscussess = iscussess;
    }
}
