package com.cyrifen.logodesign.Fragment;

/* tab选中的交互*/
public interface FragmentInteraction {
    /*materialFragment选中的交互*/
    void onItemSelected(int childPosition,int basePosition);
}
