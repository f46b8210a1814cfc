/*
 * XBanner banner entry whose getXBannerUrl returns a fixed empty string for every item.
 */
package shopping.hlhj.com.multiear.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * FileName: CustomBannerInfo
 */
public class CustomBannerInfo extends SimpleBannerInfo {

    @Override
    public Object getXBannerUrl() {
        return "";
    }
}
