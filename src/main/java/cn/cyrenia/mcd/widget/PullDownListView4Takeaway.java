/*
 * A pull-down cart list that adds one inflated footer below its rows, holding an empty-cart notice
 * and a "guess you like" block with its own title bar and product list. The constructor builds and
 * places that footer, and the getters hand its parts to the caller, which decides what to show and
 * fills the inner list.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.R;

/**
 * 外卖购物车列表：列表项为购物车的商家，底部为空购物车提示与"猜你喜欢"商品列表
 */
public class PullDownListView4Takeaway extends PullDownListView {

    private View ll_nodata;// 购物车为空
    private View ll_like;// 猜你喜欢
    private LikeStyle likeStyle;// 猜你喜欢标题
    private ListView listViewProduct;// 猜你喜欢商品

    public PullDownListView4Takeaway(Context context) {
        this(context, null);
    }

    public PullDownListView4Takeaway(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The null parent means the layout_ attributes on the footer root are dropped, and the
        // ListView gives the footer its own list layout params when it is added.
        View foot = LayoutInflater.from(context).inflate(R.layout.takeaway_shoppingcart_foot, null);
        ll_nodata = foot.findViewById(R.id.takeaway_shoppingcart_foot_ll_nodata);
        ll_like = foot.findViewById(R.id.takeaway_shoppingcart_foot_ll_like);
        // The id must be declared as this nested LikeStyle in the layout, or the assignment from
        // the generic findViewById throws ClassCastException.
        likeStyle = foot.findViewById(R.id.takeaway_shoppingcart_foot_likestyle);
        listViewProduct = foot.findViewById(R.id.takeaway_shoppingcart_foot_lv_product);
        // 猜你喜欢放在"加载更多"之前
        removeFooterView(footView);
        // ListView shows footers in the order they were added, so the inherited footView is
        // removed and added again after foot. Both are added as not selectable, so clicks on them
        // are not reported as item clicks.
        addFooterView(foot, null, false);
        addFooterView(footView, null, false);
    }

    public View getLl_nodata() {
        return ll_nodata;
    }

    public View getLl_like() {
        return ll_like;
    }

    public LikeStyle getLikeStyle() {
        return likeStyle;
    }

    public ListView getListViewProduct() {
        return listViewProduct;
    }

    /**
     * "猜你喜欢"标题栏
     */
    public static class LikeStyle extends LinearLayout {
        private TextView tv_title;

        /**
         * The title TextView is made in code with default params. It is added before the inflater
         * adds any children from XML, so it comes first in the row.
         */
        public LikeStyle(Context context, AttributeSet attrs) {
            super(context, attrs);
            tv_title = new TextView(context);
            addView(tv_title);
        }

        public void setRecommendTitle(String title) {
            tv_title.setText(title);
        }
    }
}
