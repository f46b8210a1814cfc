// Stand-in for Banner 1.x (com.youth.banner.listener), which no registry serves in a support-library version:
// the tap on a banner page, with the page's position in the images given to setImages.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
