/*
 * List adapter for a shop's product rows that shows picture, name, price and cart controls,
 * forwarding taps to a ProductItemClickListener by row position. getView reuses recycled rows and
 * passes them to the static bindProduct, which can also bind a product view without the adapter.
 * Cart controls appear only when enabled and when the shop's isRests flag is not "1". Each
 * product's sold-out and sale-time flags then decide between an add button and a state label.
 */
package cn.cyrenia.mcd.widget.PinnedHeaderListView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.vo.takeaway.TakeawayProductVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.take_away.ProductItemClickListener;

import java.util.ArrayList;

/**
 * 商家商品列表（右侧，列表样式），每行可加减购物车
 */
public class PinnedAdapter extends PinAdapter {
    private Context context;
    private ArrayList<TakeawayProductVo> list;
    private String isRests;// 1 店铺打烊
    private boolean needShowAddCar;// 是否显示加减购物车
    private ProductItemClickListener productItemClickListener;

    /**
     * 加入购物车的动画由列表所在页面完成，cartAnimImage、cartAnimLayout不在此使用
     */
    public PinnedAdapter(Context context, ImageView cartAnimImage, RelativeLayout cartAnimLayout,
                         ArrayList<TakeawayProductVo> list, String isRests, boolean needShowAddCar) {
        this.context = context;
        this.list = list;
        this.isRests = isRests;
        this.needShowAddCar = needShowAddCar;
    }

    public void setProductItemClickListener(ProductItemClickListener productItemClickListener) {
        this.productItemClickListener = productItemClickListener;
    }

    /**
     * A null list counts as empty.
     */
    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * Row ids are positions, so they do not stay with a product when the data changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_takeaway_product, parent, false);
        }
        // Every visibility and listener is set on each bind, because a recycled view still carries
        // another row's state.
        bindProduct(convertView, list.get(position), position, needShowAddCar && !"1".equals(isRests), productItemClickListener);
        return convertView;
    }

    /**
     * 绑定一个商品：图片、名称、价格、购物车数量与加减号
     *
     * @param showAddCar 是否可加减购物车（店铺打烊时不可）
     */
    public static void bindProduct(View view, final TakeawayProductVo vo, final int position, boolean showAddCar,
                                   final ProductItemClickListener listener) {
        RemoteImageView iv_pic = view.findViewById(R.id.item_takeaway_product_iv_pic);
        TextView tv_name = view.findViewById(R.id.item_takeaway_product_tv_name);
        TextView tv_price = view.findViewById(R.id.item_takeaway_product_tv_price);
        TextView tv_state = view.findViewById(R.id.item_takeaway_product_tv_state);
        ImageView iv_del = view.findViewById(R.id.item_takeaway_product_iv_del);
        TextView tv_num = view.findViewById(R.id.item_takeaway_product_tv_num);
        final ImageView iv_add = view.findViewById(R.id.item_takeaway_product_iv_add);

        iv_pic.setDefaultImage(R.drawable.def_images_100);
        iv_pic.setImageUrl(vo.getPrePicUrl());
        tv_name.setText(vo.getProductName());
        tv_price.setText(YYGYContants.moneyFlag + vo.getPrice());

        boolean soldOut = "1".equals(vo.getIsSoldOut());
        boolean outOfTime = "0".equals(vo.getIsSoldTime());
        // Shown only when cart controls are on and the product is sold out or outside sale time;
        // sold out takes priority in the text.
        tv_state.setVisibility(showAddCar && (soldOut || outOfTime) ? View.VISIBLE : View.GONE);
        tv_state.setText(soldOut ? "已售罄" : "非售卖时间");
        // Only the out-of-sale-time label is clickable, calling onPopClick with the row position.
        tv_state.setOnClickListener(soldOut ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPopClick(position);
            }
        });

        // Example: isSoldOut "0" with isSoldTime "0" makes outOfTime true, so the add button hides
        // and the state label shows instead.
        boolean canAdd = showAddCar && !soldOut && !outOfTime;
        iv_add.setVisibility(canAdd ? View.VISIBLE : View.GONE);
        // Example: a cart count of 2 with controls on shows the minus button and "2"; a count of 0
        // hides both.
        boolean inCart = showAddCar && vo.getShopCartCount() > 0;
        iv_del.setVisibility(inCart ? View.VISIBLE : View.GONE);
        tv_num.setVisibility(inCart ? View.VISIBLE : View.GONE);
        tv_num.setText(String.valueOf(vo.getShopCartCount()));

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Products with haveStandard "1" go to onRegularClick; others go to onAddClick
                // along with the add button view.
                if ("1".equals(vo.getHaveStandard())) {
                    listener.onRegularClick(position);
                } else {
                    listener.onAddClick(position, iv_add);
                }
            }
        });
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelClick(position);
            }
        });
    }
}
