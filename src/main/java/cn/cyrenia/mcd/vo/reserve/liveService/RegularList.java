/*
 * One spec option of a service. Each delivery way, in-shop or door-to-door, has its own spec id,
 * normal price and plus price.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

import cn.cyrenia.mcd.vo.base.BaseVo;

/**
 * 服务规格
 */
public class RegularList extends BaseVo {

    private String regularContent;
    private String regularPicUrl;
    /**
     * Pick the shop trio or the home trio to match how the service is taken. The ids differ per
     * way, so send the one that belongs to the chosen way.
     */
    private String shopRegularId;//到店规格id
    private String shopPrice;
    private String shopPlusPrice;
    private String homeRegularId;//上门规格id
    private String homePrice;
    private String homePlusPrice;

    public String getRegularContent() {
        return regularContent;
    }

    public String getRegularPicUrl() {
        return regularPicUrl;
    }

    public String getShopRegularId() {
        return shopRegularId;
    }

    public String getShopPrice() {
        return shopPrice;
    }

    public String getShopPlusPrice() {
        return shopPlusPrice;
    }

    public String getHomeRegularId() {
        return homeRegularId;
    }

    public String getHomePrice() {
        return homePrice;
    }

    public String getHomePlusPrice() {
        return homePlusPrice;
    }
}
