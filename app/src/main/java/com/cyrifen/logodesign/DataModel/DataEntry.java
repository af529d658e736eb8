/*
 * Holds a single nullable Integer resource id in a public field and nothing else.
 */
package com.cyrifen.logodesign.DataModel;

public class DataEntry {
        public DataEntry() {
        }


        public Integer resId;
    }
