/*
 * Serializable group of item models listed under one head title with an int color. The constructor
 * keeps the list reference it is given. ArrayList and ItemModel are both serializable, so the
 * whole group can pass through Java serialization.
 */
package com.cyrifen.logodesign.DataModel;

import java.io.Serializable;
import java.util.ArrayList;

public class MateriaModel implements Serializable {
        public ArrayList<ItemModel> itemModels;
        public String headTitle;
        public int color;

        public MateriaModel(String headTitle, ArrayList<ItemModel> itemModels, int color) {
            this.itemModels = itemModels;
            this.headTitle = headTitle;
            this.color = color;
        }
    }
