/*
 * A shop-page entry for one service: the service id, a picture and a name, read-only through
 * getters.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

import cn.cyrenia.mcd.vo.base.BaseVo;

/**
 * 店铺
 */
public class ShopDetaiInfoVo extends BaseVo {

    private String serviceId;
    private String picUrl;
    private String name;

    public String getServiceId() {
        return serviceId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getName() {
        return name;
    }
}
