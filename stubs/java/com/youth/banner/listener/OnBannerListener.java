// Stand-in for the youth Banner library's click listener (com.youth.banner.listener): told the
// position of the image that was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
