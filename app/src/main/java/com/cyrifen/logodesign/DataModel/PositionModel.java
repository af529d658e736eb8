/*
 * Pairs two public int positions, imagePosition and recylePostion, both zero until assigned.
 */
package com.cyrifen.logodesign.DataModel;

public class PositionModel {
        public int imagePosition;
        public int recylePostion;
    }
