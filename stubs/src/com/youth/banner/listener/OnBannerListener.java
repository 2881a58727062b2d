/* Stand-in for com.youth.banner's OnBannerListener (not served): told the tapped position. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
