/*
 * One product in a product display component. Price is text, not a number, so parse it before
 * doing any arithmetic.
 */
package cn.cyrenia.mcd.vo.dyn;

import java.io.Serializable;

/**
 * 产品展示组件中的一个产品
 */
public class DynProductItemVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;//产品id
    private String name;//名称
    private String price;//价格
    private String picUrl;//图片

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
