/*
 * Stand-in for the youth Banner 1.4 API (com.youth.banner, not served): hears a tap on a page.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
