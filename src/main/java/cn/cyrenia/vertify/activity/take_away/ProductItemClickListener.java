package cn.cyrenia.vertify.activity.take_away;

import android.widget.ImageView;

/**
 * 商品列表项的点击事件
 */
public interface ProductItemClickListener {

    /**
     * 有规格商品点击加号
     */
    void onRegularClick(int position);

    /**
     * 点击售卖时间
     */
    void onPopClick(int position);

    /**
     * 点击商品
     */
    void onItemClick(String productId, String shopId);

    /**
     * 减号
     */
    void onDelClick(int position);

    /**
     * 加号，addIcon为加入购物车动画的起点
     */
    void onAddClick(int position, ImageView addIcon);
}
