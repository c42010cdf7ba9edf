package cn.cyrenia.mcd.vo.reserve.liveService;

import cn.cyrenia.mcd.vo.base.BaseVo;

/**
 * 店铺
 */
public class ShopDetaiInfoVo extends BaseVo {

    private String picUrl;
    private String name;

    public String getPicUrl() {
        return picUrl;
    }

    public String getName() {
        return name;
    }
}
