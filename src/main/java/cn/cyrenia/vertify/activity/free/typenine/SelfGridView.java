/*
 * Lays out the list as a grid with three columns. init walks the items in order, starts a new
 * horizontal row at every third item, and fills each cell with a remote image above a one-line
 * styled title. Tapping a cell asks the main activity's page group to open the page the item
 * points to, passing the current page id as the source. After the loop, the last row is padded
 * with empty weighted views so its cells keep the same width as cells in full rows.
 */
package cn.cyrenia.vertify.activity.free.typenine;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.cyrenia.ckj11222531.HQCHApplication;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfGridItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfGridItemVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.ISelfView;

import java.util.ArrayList;

/**
 * 自定义格子（九宫格）：每行3格，每格图片和标题，点击进入该格的下一页
 */
public class SelfGridView extends LinearLayout implements ISelfView {
    private static final int COLUMNS = 3;

    private Context context;
    private FreePageVo pageVo;
    private SelfGridItemVo itemVo;
    private ArrayList<SelfGridItem2Vo> list;

    public SelfGridView(Context context, FreePageVo pageVo, SelfGridItemVo itemVo, ArrayList<SelfGridItem2Vo> list, ScrollView parentScrollView) {
        super(context);
        this.context = context;
        this.pageVo = pageVo;
        this.itemVo = itemVo;
        this.list = list;
        setOrientation(VERTICAL);
        FunctionPublic.setBackground(this, itemVo.getStyle_bgType(), itemVo.getStyle_bgPic(), itemVo.getStyle_bgColor());
        init();
    }

    @Override
    public void init() {
        int padding = PublicUtil.dip2px(6);
        // Holds the row currently being filled; it stays null only when the list is empty.
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            // Indices 0, 3, 6 and so on open a new row, so items 0–2 fill the first row and items
            // 3–5 the second.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // Declared final so the click listener opens this cell's own target page.
            final SelfGridItem2Vo item2Vo = list.get(i);
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(padding, padding, padding, padding);

            RemoteImageView imageView = new RemoteImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageUrl(item2Vo.getData_pic());
            // The image gets a fixed 48x48dp slot, and FIT_CENTER scales the picture inside it
            // while keeping its aspect ratio.
            cell.addView(imageView, new LayoutParams(PublicUtil.dip2px(48), PublicUtil.dip2px(48)));

            TextView titleView = new TextView(context);
            FunctionPublic.setTextStyle(titleView, item2Vo.getData_title(), itemVo.getStyle_textSize(), itemVo.getStyle_textColor(), itemVo.getStyle_textBold());
            titleView.setGravity(Gravity.CENTER);
            titleView.setMaxLines(1);
            cell.addView(titleView);

            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HQCHApplication.mainActivity.pageGroup.goNextPage(pageVo.getSys_pageID(), item2Vo.getnPageId(), true, item2Vo.getnPageType(), item2Vo.getnPageModuleType());
                }
            });
            // A width of 0 with weight 1 splits the row equally among its children, giving each
            // cell a third of a full row.
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Skipped for an empty list, where no row was ever created.
        if (row != null) {
            // Starts at the number of items in the last row and adds one spacer per missing cell.
            // With 7 items, 7 % 3 = 1, so i runs 1 then 2 and two spacers are added. With a
            // multiple of 3, i starts at 0, fails i > 0, and nothing is added.
            for (int i = list.size() % COLUMNS; i > 0 && i < COLUMNS; i++) { //最后一行补空格，各格等宽
                row.addView(new View(context), new LayoutParams(0, 0, 1));
            }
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
