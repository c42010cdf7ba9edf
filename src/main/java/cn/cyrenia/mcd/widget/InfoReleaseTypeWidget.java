/*
 * Horizontal strip of equal-width text cells, one per type in the list given to initTypeCell.
 * Tapping a cell recolors the strip so only that cell shows the theme color, then hands its type
 * to the listener. The first cell is highlighted when built but the listener is not called for it,
 * so callers must load the first type themselves.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.cyrenia.mcd.vo.inforelease.InfoTypeVo;

/**
 * 信息发布类型切换栏：每个类型一格，选中的用主题色显示，点击切换类型
 */
public class InfoReleaseTypeWidget extends LinearLayout {

    private OnInfoTypeChangeListener typeChangeListener;
    private int themeColor;

    public InfoReleaseTypeWidget(Context context) {
        super(context);
    }

    public InfoReleaseTypeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按类型列表生成各格，默认选中第一个
     */
    public void initTypeCell(int themeColor, List<InfoTypeVo> types) {
        this.themeColor = themeColor;
        // Old cells are cleared before the null check, so passing null leaves the strip empty.
        removeAllViews();
        if (types == null) {
            return;
        }
        for (final InfoTypeVo vo : types) {
            TextView cell = new TextView(getContext());
            cell.setText(vo.getName());
            cell.setGravity(Gravity.CENTER);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(v);
                    if (typeChangeListener != null) {
                        typeChangeListener.onTypeChange(vo);
                    }
                }
            });
            // Width 0 with weight 1 splits the strip's width evenly among the cells.
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (getChildCount() > 0) {
            select(getChildAt(0));
        }
    }

    private void select(View selected) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView cell = (TextView) getChildAt(i);
            // Matched by identity; every other cell gets the fixed gray.
            cell.setTextColor(cell == selected ? themeColor : Color.parseColor("#666666"));
        }
    }

    public void setOnInfoTypeChangeListener(OnInfoTypeChangeListener listener) {
        this.typeChangeListener = listener;
    }

    public interface OnInfoTypeChangeListener {
        void onTypeChange(InfoTypeVo vo);
    }
}
