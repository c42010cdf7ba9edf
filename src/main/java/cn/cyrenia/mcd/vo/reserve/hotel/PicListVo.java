/*
 * A single picture URL, used as a list element such as an entry of FreeShopDetailInfoVo's gallery.
 */
package cn.cyrenia.mcd.vo.reserve.hotel;

import cn.cyrenia.mcd.vo.base.BaseVo;

/**
 * 图片
 */
public class PicListVo extends BaseVo {

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }
}
