/*
 * Wraps one int image id, which callers can read or write through the public field directly or
 * through the getter and setter.
 */
package com.cyrifen.logodesign.DataModel;

public class ImageDataModel {
    public int iamgeid;

    public ImageDataModel() {

    }

    public int getIamgeid() {
        return iamgeid;
    }

    public void setIamgeid(int iamgeid) {
        this.iamgeid = iamgeid;
    }

}
