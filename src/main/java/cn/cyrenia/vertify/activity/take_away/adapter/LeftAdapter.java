/*
 * Feeds the left-hand category list. Each row shows the category name and, when the value is
 * non-zero, its cart count. The selected row gets a white background and the theme text color, and
 * the other rows get a grey background and a fixed text color.
 */
package cn.cyrenia.vertify.activity.take_away.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.ckj11222531.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.takeaway.TakeawayCategoryVo;

import java.util.ArrayList;

/**
 * 商家商品分类列表（左侧），显示各分类已加入购物车的数量
 */
public class LeftAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<TakeawayCategoryVo> list;
    /**
     * A value of -1 means no row is highlighted until changeSelected is first called.
     */
    private int selectedPosition = -1;

    public LeftAdapter(Context context, ArrayList<TakeawayCategoryVo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 选中某个分类
     */
    public void changeSelected(int position) {
        // Redraws only when the selection actually moves, so repeated calls for the same row
        // trigger no redraw.
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // A null list gives an empty list view instead of an exception.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_takeaway_left, parent, false);
        }
        TextView tv_name = convertView.findViewById(R.id.item_takeaway_left_tv_name);
        TextView tv_num = convertView.findViewById(R.id.item_takeaway_left_tv_num);
        TakeawayCategoryVo vo = list.get(position);

        tv_name.setText(vo.getCategoryName());
        // Both branches set the badge's visibility, so a recycled row never keeps the count of the
        // category it showed before.
        if (StringUtil.isNotZero(vo.getCategoryNumber())) {
            tv_num.setText(vo.getCategoryNumber());
            tv_num.setVisibility(View.VISIBLE);
        } else {
            tv_num.setVisibility(View.GONE);
        }
        // Background and text color are set on both paths for the same reason: rows are reused,
        // and a row that was selected must be reset when it shows another category.
        if (position == selectedPosition) {
            convertView.setBackgroundColor(Color.WHITE);
            FunctionPublic.setTextColor(tv_name, HQCHApplication.PERSIONCENTER_TOP_COLOR);
        } else {
            convertView.setBackgroundColor(Color.parseColor("#f4f4f4"));
            FunctionPublic.setTextColor(tv_name, "333333");
        }
        return convertView;
    }
}
