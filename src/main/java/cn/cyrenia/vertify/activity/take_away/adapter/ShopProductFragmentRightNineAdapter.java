/*
 * Feeds a list view with rows of two products each, so position p shows products 2p and 2p+1.
 * getView builds a row of two inflated cells once and then reuses it through convertView. Each
 * cell is bound with PinnedAdapter.bindProduct and given a click that forwards the product and
 * shop ids to productItemClickListener. When there is no second product, its cell is hidden.
 */
package cn.cyrenia.vertify.activity.take_away.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.mcd.vo.takeaway.TakeawayProductVo;
import cn.cyrenia.mcd.widget.PinnedHeaderListView.PinnedAdapter;
import cn.cyrenia.vertify.activity.take_away.ProductItemClickListener;

import java.util.ArrayList;

/**
 * 商品九宫格（每行两个）
 */
public class ShopProductFragmentRightNineAdapter extends android.widget.BaseAdapter {
    private Context context;
    private ArrayList<TakeawayProductVo> list;
    private boolean needShowAddCar;// 是否显示加减购物车
    private int itemWidth;// 每个商品的宽度
    private ProductItemClickListener productItemClickListener;

    public ShopProductFragmentRightNineAdapter(Context context, ArrayList<TakeawayProductVo> list, boolean needShowAddCar, int itemWidth) {
        this.context = context;
        this.list = list;
        this.needShowAddCar = needShowAddCar;
        this.itemWidth = itemWidth;
    }

    public void setProductItemClickListener(ProductItemClickListener productItemClickListener) {
        this.productItemClickListener = productItemClickListener;
    }

    /**
     * Takes effect on rows bound after the change, for example after notifyDataSetChanged.
     */
    public void setNeedShowAddCar(boolean needShowAddCar) {
        this.needShowAddCar = needShowAddCar;
    }

    @Override
    public int getCount() {
        // Rounds up, so 5 products give (5+1)/2 = 3 rows, the last holding one product.
        return list == null ? 0 : (list.size() + 1) / 2;
    }

    @Override
    public Object getItem(int position) {
        // Returns only the left-hand product of the row.
        return list.get(position * 2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is taken to be a row built by this method, holding exactly two cells.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < 2; i++) {
                View cell = LayoutInflater.from(context).inflate(R.layout.item_takeaway_product_nine, row, false);
                // Forces the product image to a square of itemWidth by itemWidth pixels.
                cell.findViewById(R.id.item_takeaway_product_iv_pic).setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemWidth));
                // Both cells get width itemWidth and weight 1, so any extra row width is shared
                // equally.
                row.addView(cell, new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        for (int i = 0; i < 2; i++) {
            View cell = row.getChildAt(i);
            final int index = position * 2 + i;
            if (index >= list.size()) {
                // INVISIBLE rather than GONE keeps the empty slot's space, so a lone last product
                // stays on the left at the same width.
                cell.setVisibility(View.INVISIBLE);
                continue;
            }
            // Reset here because a recycled row may have had this cell hidden.
            cell.setVisibility(View.VISIBLE);
            final TakeawayProductVo vo = list.get(index);
            PinnedAdapter.bindProduct(cell, vo, index, needShowAddCar, productItemClickListener);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no null check, so setProductItemClickListener has to be called
                    // before any cell can be tapped.
                    productItemClickListener.onItemClick(vo.getProductId(), vo.getShopId());
                }
            });
        }
        return row;
    }
}
