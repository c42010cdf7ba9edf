/*
 * Builds a vertical product list from the item: an optional heading, then one inflated entry per
 * product showing its picture, name and price, each opening BuyProductDetailNew with the product
 * id when tapped. The grid, card and aggregated subclasses reuse all of this and differ only in
 * the item layout handed to the protected constructor. The page, scroll view and page activity
 * arguments are not kept.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynProductItemVo;
import cn.cyrenia.mcd.vo.dyn.DynProductVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.buy.BuyProductDetailNew;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.ISelfView;

/**
 * 动态页面产品展示列表：标题和各个产品（图片、名称、价格），点击打开产品详情
 */
public class DynPorductList5004 extends LinearLayout implements ISelfView {

    private Context context;
    private DynProductVo itemVo;
    /**
     * Must contain dyn_item_pic as a RemoteImageView and dyn_item_title and dyn_item_sub as
     * TextViews; the casts in init depend on it.
     */
    private int itemLayout;

    public DynPorductList5004(FreeAct freeAct, Context context, FreePageVo pageVo, DynProductVo itemVo, ScrollView parentScrollView) {
        this(freeAct, context, pageVo, itemVo, parentScrollView, R.layout.dyn_item_row);
    }

    /**
     * @param itemLayout 每个产品的样式
     */
    protected DynPorductList5004(FreeAct freeAct, Context context, FreePageVo pageVo, DynProductVo itemVo, ScrollView parentScrollView, int itemLayout) {
        super(context);
        this.context = context;
        this.itemVo = itemVo;
        this.itemLayout = itemLayout;
        // init reads itemLayout and itemVo, so both are set before it runs.
        init();
    }

    @Override
    public void init() {
        setOrientation(VERTICAL);
        // The heading is added only when the title passes StringUtil.isNotNull.
        if (StringUtil.isNotNull(itemVo.getData_title())) {
            TextView titleView = new TextView(context);
            titleView.setText(itemVo.getData_title());
            addView(titleView);
        }
        // A missing product list leaves just the heading; an empty one adds nothing further
        // either.
        if (itemVo.getProductList() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // final so each click listener keeps its own product.
        for (final DynProductItemVo productVo : itemVo.getProductList()) {
            // Inflated against this layout without attaching, so the entry's own layout parameters
            // apply; addView attaches it after its content and listener are set.
            View itemView = inflater.inflate(itemLayout, this, false);
            ((RemoteImageView) itemView.findViewById(R.id.dyn_item_pic)).setImageUrl(productVo.getPicUrl());
            ((TextView) itemView.findViewById(R.id.dyn_item_title)).setText(productVo.getName());
            ((TextView) itemView.findViewById(R.id.dyn_item_sub)).setText(productVo.getPrice());
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BuyProductDetailNew.class);
                    intent.putExtra("id", productVo.getId());
                    context.startActivity(intent);
                }
            });
            addView(itemView);
        }
    }

    @Override
    public boolean isOnMethod() {
        return false;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }
}
