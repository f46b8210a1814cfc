// Stand-in for XBanner (com.stx.xhb.xbanner.entity), which no registry serves: the item of a banner, giving its
// image's address.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
