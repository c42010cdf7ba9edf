/*
 * A group-buy component: a heading and the GroupBuyProductVo goods it lists. Like the other page
 * components, it extends BasePageItemVo and exposes only getters.
 */
package cn.cyrenia.mcd.vo.dyn;

import cn.cyrenia.mcd.vo.base.BasePageItemVo;
import cn.cyrenia.mcd.vo.buy.GroupBuyProductVo;
import java.util.ArrayList;

/**
 * 拼团模板：标题和拼团商品
 */
public class STogetherItemVo extends BasePageItemVo {

    private static final long serialVersionUID = 1L;

    private String data_title;//标题
    private ArrayList<GroupBuyProductVo> groupProductList;//拼团商品

    public String getData_title() {
        return data_title;
    }

    public ArrayList<GroupBuyProductVo> getGroupProductList() {
        return groupProductList;
    }
}
