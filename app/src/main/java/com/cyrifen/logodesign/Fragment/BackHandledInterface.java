/*
 * Implemented by a screen that is told which fragment handles the back key first.
 */
package com.cyrifen.logodesign.Fragment;

/* 持有返回键优先处理者的界面 */
public interface BackHandledInterface {
    void setSelectedFragment(BackHandledFragment selectedFragment);
}
