/*
 * Builds a vertical expand-and-collapse list. For each entry it adds a styled title row followed
 * by a hidden text row, and tapping a title toggles that item's own text between shown and gone.
 * The constructor sets the orientation and the background from itemVo, then calls init once, so
 * every row exists before the view is attached. The lifecycle callbacks do nothing.
 */
package cn.cyrenia.vertify.activity.free.typelist;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfMutiListViewItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfMutiListViewItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

import java.util.ArrayList;

/**
 * 收缩列表：每项一个标题，点击标题展开或收起它的文字
 */
public class SelfMutiListView extends LinearLayout implements ISelfView {
    private Context context;
    private SelfMutiListViewItemVo itemVo;
    private ArrayList<SelfMutiListViewItem2Vo> list;

    public SelfMutiListView(Context context, FreePageVo pageVo, SelfMutiListViewItemVo itemVo, ArrayList<SelfMutiListViewItem2Vo> list, ScrollView parentScrollView) {
        super(context);
        this.context = context;
        this.itemVo = itemVo;
        this.list = list;
        setOrientation(VERTICAL);
        FunctionPublic.setBackground(this, itemVo.getStyle_bgType(), itemVo.getStyle_bgPic(), itemVo.getStyle_bgColor());
        init();
    }

    @Override
    public void init() {
        // 8dp converted to pixels and shared as padding by every title and text view.
        int padding = PublicUtil.dip2px(8);
        // Each item adds exactly two children in the order title, text, so child 2k is item k's
        // title and child 2k+1 is its text. An empty list leaves only the background.
        for (SelfMutiListViewItem2Vo item2Vo : list) {
            TextView titleView = new TextView(context);
            FunctionPublic.setTextStyle(titleView, item2Vo.getData_title(), itemVo.getStyle_textSize(), itemVo.getStyle_textColor(), itemVo.getStyle_textBold());
            titleView.setPadding(padding, padding, padding, padding);
            addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            // Declared final so the click listener below captures this item's own text view rather
            // than a later one.
            final TextView textView = new TextView(context);
            textView.setText(item2Vo.getData_text());
            textView.setPadding(padding, 0, padding, padding);
            // GONE rather than INVISIBLE, so collapsed text takes no vertical space.
            textView.setVisibility(View.GONE);//默认收起
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            titleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any state other than VISIBLE, INVISIBLE included, is treated as collapsed
                    // and becomes VISIBLE on the next tap.
                    textView.setVisibility(textView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });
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
