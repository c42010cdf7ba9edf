/*
 * One entry shared by banner carousels and scrolling notices, holding a picture and a title. Unset
 * values are null.
 */
package cn.cyrenia.mcd.vo.free;

import java.io.Serializable;

/**
 * 轮播图/滚动公告的一项
 */
public class selfViewBannerItemVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String picUrl;//图片
    private String title;//标题

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }
}
