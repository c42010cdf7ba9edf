/*
 * A group-buy block built once in the constructor as a vertical LinearLayout: an optional title
 * line, then one inflated row per group product. Each row shows the main image, product name and
 * minimum price. Tapping a row opens GroupBuyDetail with that product's groupProductId. The view
 * keeps no lifecycle state, so the ISelfView callbacks do nothing.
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
import cn.cyrenia.mcd.vo.buy.GroupBuyProductVo;
import cn.cyrenia.mcd.vo.dyn.STogetherItemVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.ISelfView;
import cn.cyrenia.vertify.activity.buy.GroupBuyDetail;

/**
 * 拼团模板：标题和拼团商品（图片、名称、最低价），点击打开拼团详情
 */
public class STogetherBase extends LinearLayout implements ISelfView {

    private Context context;
    private STogetherItemVo itemVo;

    public STogetherBase(Context context, FreePageVo pageVo, STogetherItemVo itemVo, ScrollView parentScrollView) {
        super(context);
        this.context = context;
        this.itemVo = itemVo;
        init();
    }

    @Override
    public void init() {
        setOrientation(VERTICAL);
        // The title is added only when StringUtil.isNotNull accepts data_title.
        if (StringUtil.isNotNull(itemVo.getData_title())) {
            TextView titleView = new TextView(context);
            titleView.setText(itemVo.getData_title());
            addView(titleView);
        }
        // A null product list leaves only the title, if any; an empty list gives the same result
        // through the loop.
        if (itemVo.getGroupProductList() == null) {
            return;
        }
        for (final GroupBuyProductVo productVo : itemVo.getGroupProductList()) {
            // attachToRoot false lets the row take this layout's params; addView attaches it
            // afterwards.
            View itemView = LayoutInflater.from(context).inflate(R.layout.dyn_item_row, this, false);
            ((RemoteImageView) itemView.findViewById(R.id.dyn_item_pic)).setImageUrl(productVo.getMainImg());
            ((TextView) itemView.findViewById(R.id.dyn_item_title)).setText(productVo.getProductName());
            ((TextView) itemView.findViewById(R.id.dyn_item_sub)).setText(productVo.getResultMinPrice());
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GroupBuyDetail.class);
                    // productVo is final, so each listener opens the product of its own row.
                    intent.putExtra("groupProductId", productVo.getGroupProductId());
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
