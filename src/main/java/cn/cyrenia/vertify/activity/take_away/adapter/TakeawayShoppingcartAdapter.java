/*
 * Lists the takeaway cart with one shop per row. getView fills in the shop name and adds one child
 * view per product into the row's product container. It shows a packaging fee line when the fee is
 * non-zero, and then the shop total. Taps on the shop name, the delete icon and the checkout text
 * are passed, with the row position, to the listener set through setTakeAwayShoppingcartClick.
 */
package cn.cyrenia.vertify.activity.take_away.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.ckj11222531.YYGYContants;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.takeaway.TakeawayShopcartProductVo;
import cn.cyrenia.mcd.vo.takeaway.TakeawayShopcartVo;

import java.util.ArrayList;

/**
 * 外卖购物车，按商家分组
 */
public class TakeawayShoppingcartAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<TakeawayShopcartVo> list;
    /**
     * Label printed before the packaging fee, followed by a space, the money sign and the fee
     * amount.
     */
    private String packName;// 打包费名称
    /**
     * Must be set before any row can be tapped, because the click handlers in getView call it
     * without a null check.
     */
    private onTakeAwayShoppingcartClick takeAwayShoppingcartClick;

    /**
     * The positions passed to these callbacks are row indexes into the list given to the
     * constructor.
     */
    public interface onTakeAwayShoppingcartClick {
        /**
         * 删除商家所有商品
         */
        void onDeleteShopClick(int position);

        /**
         * 删除商家的某个商品
         */
        void onDeleteItemClick(int position, int childPosition);

        /**
         * 点击商家
         */
        void clickShop(int position);

        /**
         * 去结算
         */
        void accountCart(int position);
    }

    public TakeawayShoppingcartAdapter(Context context, ArrayList<TakeawayShopcartVo> list, String packName) {
        this.context = context;
        this.list = list;
        this.packName = packName;
    }

    public void setTakeAwayShoppingcartClick(onTakeAwayShoppingcartClick takeAwayShoppingcartClick) {
        this.takeAwayShoppingcartClick = takeAwayShoppingcartClick;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_takeaway_shoppingcart, parent, false);
        }
        TextView tv_shopName = convertView.findViewById(R.id.item_takeaway_shoppingcart_tv_shopname);
        View iv_delete = convertView.findViewById(R.id.item_takeaway_shoppingcart_iv_delete);
        LinearLayout ll_product = convertView.findViewById(R.id.item_takeaway_shoppingcart_ll_product);
        TextView tv_package = convertView.findViewById(R.id.item_takeaway_shoppingcart_tv_package);
        TextView tv_total = convertView.findViewById(R.id.item_takeaway_shoppingcart_tv_total);
        TextView tv_account = convertView.findViewById(R.id.item_takeaway_shoppingcart_tv_account);
        TakeawayShopcartVo vo = list.get(position);

        tv_shopName.setText(vo.getShopName());
        // Rows are reused, so the product views of the shop this row showed before are cleared
        // before the current shop's products are added.
        ll_product.removeAllViews();
        // A shop with a null product list shows only its name, fee line and total.
        if (vo.getProductList() != null) {
            for (final TakeawayShopcartProductVo product : vo.getProductList()) {
                View item = LayoutInflater.from(context).inflate(R.layout.item_takeaway_shoppingcart_product, ll_product, false);
                String name = product.getProductName();
                // The spec text is added in parentheses only when present; for example, product
                // "Tea" with spec "Large" becomes "Tea(Large)", and without a spec the name stays
                // as it is.
                if (StringUtil.isNotNull(product.getStandardStr())) {
                    name += "(" + product.getStandardStr() + ")";
                }
                ((TextView) item.findViewById(R.id.item_takeaway_shoppingcart_product_tv_name)).setText(name);
                ((TextView) item.findViewById(R.id.item_takeaway_shoppingcart_product_tv_count)).setText("x" + product.getCount());
                ((TextView) item.findViewById(R.id.item_takeaway_shoppingcart_product_tv_price)).setText(YYGYContants.moneyFlag + product.getPrice());
                ll_product.addView(item);
            }
        }
        // The fee line is hidden when StringUtil.isNotZero rejects the fee. Its visibility is set
        // on both paths, so a reused row does not keep an old fee line.
        if (StringUtil.isNotZero(vo.getPackageFee())) {
            tv_package.setText(packName + " " + YYGYContants.moneyFlag + vo.getPackageFee());
            tv_package.setVisibility(View.VISIBLE);
        } else {
            tv_package.setVisibility(View.GONE);
        }
        tv_total.setText("合计 " + YYGYContants.moneyFlag + vo.getTotalPrice());

        // Listeners are attached again on every bind, so each one captures the position this row
        // now shows rather than the one it was created for.
        tv_shopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeAwayShoppingcartClick.clickShop(position);
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeAwayShoppingcartClick.onDeleteShopClick(position);
            }
        });
        tv_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeAwayShoppingcartClick.accountCart(position);
            }
        });
        return convertView;
    }
}
