/*
 * A product display component: a heading plus its DynProductItemVo entries in list order.
 * getProductList returns the held list itself, not a copy.
 */
package cn.cyrenia.mcd.vo.dyn;

import cn.cyrenia.mcd.vo.base.BasePageItemVo;
import java.util.ArrayList;

/**
 * 动态页面产品展示组件：标题和产品列表
 */
public class DynProductVo extends BasePageItemVo {

    private static final long serialVersionUID = 1L;

    private String data_title;//标题
    private ArrayList<DynProductItemVo> productList;//产品

    public String getData_title() {
        return data_title;
    }

    public ArrayList<DynProductItemVo> getProductList() {
        return productList;
    }
}
