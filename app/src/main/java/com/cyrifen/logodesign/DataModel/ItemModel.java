/*
 * Serializable holder for one int resource id, set by the constructor and still publicly writable
 * afterwards.
 */
package com.cyrifen.logodesign.DataModel;

import java.io.Serializable;

public class ItemModel implements Serializable {

        public int resId;

        public ItemModel(int resId ) {

            this.resId = resId;
        }
    }
